/*
 * Saves the snippet dialog's input. When the initial dialog state has no id, a new row is inserted
 * under a random UUID; otherwise the existing row is updated. Both paths trim the fields, write to
 * the DAO in the view model's coroutine scope and push the change to the sync repository unless
 * localOnly is set. The dialog state is cleared on every call.
 */
package snippets

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.data.db.entity.SnippetEntity
import kotlinx.coroutines.launch
import java.util.UUID

/** Save-handler lambda for the snippet edit dialog. */
class SaveSnippetAction(
  val initialSnippet: SnippetDialogState,
  val viewModel: SnippetViewModel,
  val dismissState: MutableState<Any?>,
) : (String, String, Boolean) -> Unit {
  override fun invoke(name: String, content: String, localOnly: Boolean) {
    val existingId = initialSnippet.id
    // The insert-or-update choice comes from the state the dialog opened with, not from the
    // arguments.
    if (existingId == null) {
      val trimmedName = name.trim()
      val trimmedContent = content.trim()
      // Blank input is dropped without feedback: a name of "  " trims to "" and nothing is saved.
      if (trimmedName.isNotEmpty() && trimmedContent.isNotEmpty()) {
        val newId = UUID.randomUUID().toString()
        viewModel.viewModelScope.launch {
          val snippet = SnippetEntity(newId, trimmedName, trimmedContent, localOnly)
          viewModel.snippetDao.insert(snippet)
          if (!localOnly) {
            viewModel.syncManager.addSnippet(newId, trimmedName, trimmedContent)
          }
        }
      }
    } else {
      val trimmedName = name.trim()
      val trimmedContent = content.trim()
      if (trimmedName.isNotEmpty() && trimmedContent.isNotEmpty()) {
        viewModel.viewModelScope.launch {
          val snippet = SnippetEntity(existingId, trimmedName, trimmedContent, localOnly)
          viewModel.snippetDao.update(snippet)
          if (!localOnly) viewModel.syncManager.editSnippet(existingId, trimmedName, trimmedContent)
        }
      }
    }
    // This runs without waiting for the launched write.
    dismissState.value = null
  }
}
