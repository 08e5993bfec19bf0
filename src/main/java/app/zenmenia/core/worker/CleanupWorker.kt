/*
 * Deletes transcriptions older than seven days: every row is loaded through the DAO, old ones are
 * filtered out and each is deleted on its own.
 */
package app.zenmenia.core.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.zenmenia.core.data.db.dao.TranscriptionDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class CleanupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val transcriptionDao: TranscriptionDao
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            // Seven days in milliseconds is 604,800,000, so the cutoff is that far before now.
            val oneWeekAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)
            val all = transcriptionDao.getAll()
            // The test is strict, so a row stamped exactly at the cutoff is kept.
            all.filter { it.createdAt < oneWeekAgo }.forEach {
                transcriptionDao.delete(it)
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception, even after some rows are already gone, ends the run as a failure,
            // which WorkManager does not retry.
            Result.failure()
        }
    }
}
