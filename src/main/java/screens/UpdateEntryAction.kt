/*
 * Loads the entry by id, sets its text from language and its replacement from translation, saves
 * it, then syncs while keeping the stored auto-learned flag.
 */
package screens

import kotlinx.coroutines.CoroutineScope

class UpdateEntryAction(
    private val viewModel: DictionaryViewModel,
    private val id: String,
    private val language: String,
    private val translation: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An unknown id ends the action without an update or a sync call.
        val entry = viewModel.dictionaryDao.getById(id) ?: return
        val updated = entry.copy(text = language, replacement = translation)
        viewModel.dictionaryDao.update(updated)

        viewModel.syncManager.editDictionaryEntry(id, language, translation, updated.isAutoLearned)
    }
}
