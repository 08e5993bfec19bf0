/*
 * Exposes the DAO and sync repository to this package's action classes, and turns the DAO's entry
 * flow into a StateFlow.
 */
package screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.data.db.dao.DictionaryDao
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.sync.SyncRepository

class DictionaryViewModel(
    val dictionaryDao: DictionaryDao,
    val syncManager: SyncRepository,
) : ViewModel() {
    /**
     * Starts as an empty list; the upstream stays collected for 5 seconds after the last
     * subscriber leaves, so a brief gap does not restart it.
     */
    val entries: StateFlow<List<DictionaryEntryEntity>> = dictionaryDao.getAllFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
