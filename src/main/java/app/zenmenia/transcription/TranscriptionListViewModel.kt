/*
 * Exposes the stored transcriptions filtered by a search query. Whenever the DAO flow or the query
 * emits, the list is recomputed. A blank query keeps every item; otherwise only items whose
 * formattedText contains the query, ignoring case, are kept. The result starts as an empty list
 * and keeps its upstream alive for 5000 ms after the last subscriber leaves.
 */
package app.zenmenia.transcription

import androidx.lifecycle.ViewModel
import app.zenmenia.core.data.db.dao.TranscriptionDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * ViewModel for the transcription list.
 */
class TranscriptionListViewModel(
    val transcriptionDao: TranscriptionDao,
) : ViewModel() {

    // search query state (combined with the stored transcriptions)
    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    // search: filtered transcriptions based on query
    val transcriptions =
        combine(transcriptionDao.getAllFlow(), _searchQuery) { all, query ->
            if (query.isBlank()) all
            else all.filter { it.formattedText.contains(query, ignoreCase = true) }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList(),
        )

    /**
     * Setting the query re-runs the filter, e.g. "Meet" matches "team meeting notes" because case
     * is ignored.
     */
    fun onSearchQueryChange(query: String) {
        _searchQuery.value = query
    }

    /**
     * Returns before the delete finishes.
     */
    fun delete(id: String) {
        viewModelScope.launch(block = DeleteTranscriptionContinuation(this, id))
    }
}
