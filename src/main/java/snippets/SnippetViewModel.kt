/*
 * Holds the snippet DAO and sync repository that the dialog actions call directly, and exposes the
 * DAO's snippet list as a state flow.
 */
package snippets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.data.db.dao.SnippetDao
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.sync.SyncRepository

/**
 * snippets starts as an empty list and keeps collecting for 5 seconds after its last subscriber
 * leaves.
 */
class SnippetViewModel(
  val snippetDao: SnippetDao,
  val syncManager: SyncRepository,
) : ViewModel() {

  /** All snippets as a state flow, shared while subscribed. */
  val snippets = snippetDao.getAllFlow().stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5000L),
    initialValue = emptyList(),
  )
}
