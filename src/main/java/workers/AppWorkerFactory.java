/*
 * Creates background workers by looking up a provider under the requested worker class name and
 * building a worker from the creator it returns. A missing key gives null. Otherwise the creator's
 * id picks a CleanupWorker or a SyncWorker, and the creator's owner module supplies its
 * dependencies.
 */
package workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.zenmenia.core.data.db.dao.TranscriptionDao;
import app.zenmenia.core.worker.CleanupWorker;
import app.zenmenia.core.worker.SyncWorker;

import app.di.DependencyProvider;
import di.WorkerCreator;

import java.util.Map;

import androidx.work.ListenableWorker;

import l2.u_2;

import app.sync.StatsSyncManager;
import app.sync.SyncRepository;

public final class AppWorkerFactory extends u_2
{
    public final Map providers;
    
    public AppWorkerFactory(final Map providers) {
        this.providers = providers;
    }
    
    @Override
    public final ListenableWorker createWorker(final Context context, final String workerClassName, final WorkerParameters workerParameters) {
        // Lookup uses the exact class name string. Unknown names return null instead of throwing.
        final javax.inject.Provider provider = (javax.inject.Provider)this.providers.get(workerClassName);
        ListenableWorker worker;
        if (provider == null) {
            worker = null;
        }
        else {
            final WorkerCreator creator = (WorkerCreator)provider.get();
            // Only id 0 builds a CleanupWorker; every other id, not just 1, builds a SyncWorker.
            // Dependencies are fetched from the module providers on every call.
            switch (creator.id) {
                default: {
                    final DependencyProvider owner = creator.owner;
                    worker = new SyncWorker(context, workerParameters, (SyncRepository)owner.getModule().getSyncRepository().get(), (StatsSyncManager)owner.getModule().getStatsSyncManager().get());
                    break;
                }
                case 0: {
                    worker = new CleanupWorker(context, workerParameters, (TranscriptionDao)creator.owner.getModule().getTranscriptionDaoProvider().get());
                    break;
                }
            }
        }
        return worker;
    }
}
