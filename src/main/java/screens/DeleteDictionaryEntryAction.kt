/*
 * Deletes the entry with this id through the local DAO first, then reports the deletion to the
 * sync repository.
 */
package screens

import kotlinx.coroutines.CoroutineScope

class DeleteDictionaryEntryAction(private val viewModel: DictionaryViewModel, private val id: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dictionaryDao.deleteById(id)

        viewModel.syncManager.deleteDictionaryEntry(id)
    }
}
