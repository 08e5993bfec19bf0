/*
 * Runs a list row's delete on the owning view model's scope, so the work is cancelled with the
 * view model rather than tied to the click. The kind decides which casts apply to viewModel and
 * entity.
 */
package actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import kotlinx.coroutines.launch
import screens.DeleteDictionaryEntryAction
import screens.DictionaryViewModel
import snippets.SnippetViewModel
import snippets.deleteSnippetCoroutine

/** A list row's swipe-delete: 3 deletes a dictionary entry, 6 a snippet. */
class ActionCallback(@JvmField val kind: Int, @JvmField val viewModel: ViewModel, @JvmField val entity: Any) : () -> Unit {
    override fun invoke() {
        // Any kind other than 3 takes the snippet branch, so viewModel and entity must then be a
        // SnippetViewModel and SnippetEntity, or the casts throw ClassCastException.
        if (kind == 3) {
            val dictionary = viewModel as DictionaryViewModel
            dictionary.viewModelScope.launch(block = DeleteDictionaryEntryAction(dictionary, (entity as DictionaryEntryEntity).id))
        } else {
            val snippet = entity as SnippetEntity
            // The snippet's localOnly flag is passed along with its id.
            viewModel.viewModelScope.launch { deleteSnippetCoroutine(viewModel as SnippetViewModel, snippet.id, snippet.localOnly) }
        }
    }
}
