/*
 * Commits the dialog's fields and trims both. With no dialog id it launches an insert under a
 * fresh UUID; otherwise it launches an update of that id, on the view model's scope. It then
 * clears the dialog.
 */
package screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.launch

class SubmitDialogAction(
    @JvmField val state: DialogState,
    @JvmField val viewModel: DictionaryViewModel,
    @JvmField val dialogStateHolder: MutableState<DialogState?>,
) : (String, String) -> Unit {

    override fun invoke(text: String, replacement: String) {
        val id = this.state.id
        val trimmed = replacement.trim()
        // A blank replacement becomes null; for example "  " maps to null and " x " maps to "x".
        val trimmedReplacement = if (trimmed.length < 1) null else trimmed
        if (id == null) {
            val trimmedText = text.trim()
            if (trimmedText.length > 0) {
                val uuid = UUID.randomUUID().toString()
                this.viewModel.viewModelScope.launch(
                    block = InsertEntryAction(this.viewModel, uuid, trimmedText, trimmedReplacement)
                )
            }
        } else {
            val trimmedText = text.trim()
            if (trimmedText.length > 0) {
                this.viewModel.viewModelScope.launch(
                    block = UpdateEntryAction(this.viewModel, id, trimmedText, trimmedReplacement)
                )
            }
        }
        // This runs even when blank text skipped the write, so the dialog always closes.
        this.dialogStateHolder.value = null
    }
}
