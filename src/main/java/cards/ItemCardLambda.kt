package cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import dictionary.DictionaryUi
import entries.EntryActionLambda
import snippets.SnippetUi

/**
 * A list row's card, tapping it opens the edit dialog: 2 a dictionary entry, 3 a snippet. keyboard.ScreenContentLambda kinds 2
 * and 3 hold the same bodies (same trace keys); that file is not in the build yet.
 */
class ItemCardLambda(@JvmField val kind: Int, @JvmField val entity: Any, @JvmField val state: MutableState<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 2) {
            DictionaryUi.entryRow(entity as DictionaryEntryEntity, EntryActionLambda(4, entity, state), composer, 0)
        } else {
            SnippetUi.snippetRow(entity as SnippetEntity, EntryActionLambda(7, entity, state), composer, 0)
        }
    }
}
