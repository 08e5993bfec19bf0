/*
 * Deletes one transcription by id through the view model's DAO, as the coroutine block launched by
 * the list view model.
 */
package app.zenmenia.transcription

import kotlinx.coroutines.CoroutineScope

internal class DeleteTranscriptionContinuation(
    private val viewModel: TranscriptionListViewModel,
    private val transcriptionId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.transcriptionDao.deleteById(transcriptionId)
    }

}
