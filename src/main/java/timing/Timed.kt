@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package timing

import androidx.glance.session.InteractiveFrameClock
import androidx.glance.session.TimeoutOptions
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration

/** glance's `withTimer` block scope: [currentTime] its timeLeft, [pending] its deadline in milliseconds. */
interface TimedScope : CoroutineScope {
    fun currentTime(): Duration
    /**
     * Null means no deadline is set, and TimeUpdate leaves a null deadline null.
     */
    val pending: AtomicReference<Long?>
}

/** glance's `TimeoutOptions`: [time] is its additionalTime. */
class TimedRequest(val options: TimeoutOptions) {
    /**
     * This getter reads options.additionalTime on each access.
     */
    val time: Duration get() = options.additionalTime
}

/** addTime's deadline update `{ it + time.inWholeMilliseconds }`. */
class TimeUpdate(val time: Duration, val kind: Int) : (Long?) -> Long? {
    /**
     * inWholeMilliseconds truncates, so 1.9 ms adds 1. For example, a deadline of 10_000 plus 1.5
     * s gives 11_500.
     */
    override fun invoke(p1: Long?): Long? = p1?.plus(time.inWholeMilliseconds)
}

/** glance's `InteractiveFrameClock`. */
typealias TimedTarget = InteractiveFrameClock

/** SessionWorker's `launch { frameClock.startInteractive() }`. */
class TimedTask(val target: TimedTarget, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The task stays suspended for as long as startInteractive does.
        target.startInteractive()
    }
}
