/*
 * Shows the current message in a snackbar and suspends until it goes away, then clears the view
 * model's error message; a null message does nothing.
 */
package midatix

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal class SuggestionLoadContinuation(
    private val service: SnackbarHostState,
    private val viewModel: AccountViewModel,
    private val queryState: State<String?>
) {

    suspend fun run() {
        val q = queryState.value
        if (q != null) {
            service.showSnackbar(q)
            viewModel.errorMessageState.value = null
        }
    }

}
