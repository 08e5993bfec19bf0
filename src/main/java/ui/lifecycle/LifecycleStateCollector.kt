/*
 * Exposes a StateFlow as Compose State whose updates run only while the lifecycle is at least
 * minActiveState, optionally collecting on a given coroutine context.
 */
package ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

@Composable
internal fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
): State<T> {
    // Seeding with the flow's current value gives the first composition a value before collection
    // starts.
    return produceState(this.value) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            // An empty context skips the withContext switch, so collection runs in the producer's
            // own context.
            if (context == EmptyCoroutineContext) {
                this@collectAsStateWithLifecycle.collect { this@produceState.value = it }
            } else withContext(context) {
                this@collectAsStateWithLifecycle.collect { this@produceState.value = it }
            }
        }
    }
}
