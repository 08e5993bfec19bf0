/*
 * Runs three sync steps in a fixed order: dictionary, then snippets, then flushing pending stats.
 */
package app.zenmenia.core.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync.StatsSyncManager
import app.sync.SyncRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val syncManager: SyncRepository,
    private val statsSyncManager: StatsSyncManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // The steps run one after another in this coroutine, each awaited before the next
            // starts.
            syncManager.syncDictionary()
            syncManager.syncSnippets()
            statsSyncManager.flushPendingStats()
            Result.success()
        } catch (e: Exception) {
            // If any step throws, the later ones are skipped and the run ends as a failure without
            // retry.
            Result.failure()
        }
    }
}
