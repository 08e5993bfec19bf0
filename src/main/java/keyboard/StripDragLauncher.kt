/*
 * Restarts StripDragCollector for each new gesture through awaitEachGesture, passing the same
 * state holders so the drag flag and counters persist between gestures.
 */
package keyboard

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input block of the pill strip: handles every gesture with
 * [StripDragCollector].
 */
class StripDragLauncher(
    val onStop: () -> Unit,
    val listState: HapticFeedback,
    val onStep: (Int) -> Unit,
    val lastTimeMillis: MutableState<Long>,
    val accumulatedDelta: MutableState<Float>,
    val dragging: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    /**
     * awaitEachGesture waits for all pointers to lift before the next gesture begins.
     */
    override suspend fun invoke(p1: PointerInputScope) {
        p1.awaitEachGesture(
            StripDragCollector(onStop, listState, onStep, lastTimeMillis, accumulatedDelta, dragging),
        )
    }
}
