/*
 * Starts updateName on the view model's coroutine scope and hides the dialog at once, without
 * waiting for the update to finish.
 */
package midatix

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class NameSubmitHandler(
    private val viewModel: AccountViewModel,
    private val dialogVisible: MutableState<Boolean>
) : (String, String) -> Unit {

    override fun invoke(first: String, last: String) {
        viewModel.viewModelScope.launch {
            viewModel.updateName(first, last)
        }

        dialogVisible.value = false
    }
}
