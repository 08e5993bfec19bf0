package input

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * foundation's `CursorAnimationState.snapToVisibleAndAnimate` inner `launch` block: waits for [oldJob] to end, then blinks
 * [holder]'s progress 1 and 0 every 500 ms until cancelled, leaving it at 0.
 */
class JobCoroutine(private val oldJob: Job?, private val holder: JobHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * blink starts in the caller's frame and may return COROUTINE_SUSPENDED instead of a result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = ::blink.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun blink() {
        // Waiting for the old job to end keeps two loops from writing progress at once.
        oldJob?.cancelAndJoin()
        try {
            withContext(FixedMotionDurationScale) {
                // Each cycle lasts 1000 ms, visible then hidden, and it ends only by cancellation.
                while (true) {
                    holder.progress.floatValue = 1f
                    delay(500)
                    holder.progress.floatValue = 0f
                    delay(500)
                }
            }
        } finally {
            // This runs on cancellation too, so the cursor is always left hidden.
            holder.progress.floatValue = 0f
        }
    }
}

/** foundation's file-private `FixedMotionDurationScale`: the blink keeps its pace whatever the system's animation scale. */
private object FixedMotionDurationScale : MotionDurationScale {
    override val scaleFactor: Float get() = 1f
}
