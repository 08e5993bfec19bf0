/*
 * Builds a DictionaryEntryEntity from the text, language and translation, inserts it through the
 * DAO, then sends the same values to the sync repository marked as not auto-learned.
 */
package screens

import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import kotlinx.coroutines.CoroutineScope

class InsertEntryAction(
    private val viewModel: DictionaryViewModel,
    private val entry: String,
    private val language: String,
    private val translation: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dictionaryEntryEntity = DictionaryEntryEntity(entry, language, translation)
        viewModel.dictionaryDao.insert(dictionaryEntryEntity)

        viewModel.syncManager.addDictionaryEntry(entry, language, translation, autoLearned = false)
    }
}
