package keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** After 400 ms, calls [onTick] every 80 ms while the scope is active. */
class TickLoopCoroutine(val onTick: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The 400 ms delay makes a short press act once; holding longer repeats every 80 ms until
        // the scope is cancelled.
        delay(400L)
        while (p1.isActive) {
            onTick()
            delay(80L)
        }
    }
}
