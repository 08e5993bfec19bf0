/*
 * Adds 50 to a Compose elapsed-millisecond counter after each 50 ms delay.
 */
package keyboard

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Unless [stopped], adds 50 ms to [elapsedMillis] every 50 ms. */
class ElapsedTimerLoop(val stopped: Boolean, val elapsedMillis: MutableLongState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // stopped never changes here, so only cancellation of the coroutine at delay ends the
        // loop.
        while (!stopped) {
            delay(50L)
            elapsedMillis.longValue = elapsedMillis.longValue + 50
        }
    }
}
