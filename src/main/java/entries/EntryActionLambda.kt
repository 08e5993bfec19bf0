package entries

import androidx.compose.runtime.MutableState
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import screens.DialogState
import snippets.SnippetDialogState

/** A list row's click: opens the edit dialog filled with the row, 4 a dictionary entry, 7 a snippet. */
class EntryActionLambda(@JvmField val kind: Int, @JvmField val entity: Any, @JvmField val state: MutableState<*>) : () -> Unit {
    /**
     * Any kind other than 4 is read as a snippet, and a mismatched entity throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = if (kind == 4) {
            val entry = entity as DictionaryEntryEntity
            // A null replacement opens in the dialog as empty text.
            DialogState(entry.id, entry.text, entry.replacement ?: "")
        } else {
            val snippet = entity as SnippetEntity
            SnippetDialogState(snippet.id, snippet.name, snippet.content, snippet.localOnly)
        }
    }
}
