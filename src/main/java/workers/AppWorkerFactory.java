package workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.zenmenia.core.data.db.dao.TranscriptionDao;
import app.zenmenia.core.worker.CleanupWorker;
import app.zenmenia.core.worker.SyncWorker;

import app.di.DependencyProvider;
import di.WorkerCreator;

import java.util.Map;

import k2.w_2;

import l2.u_2;

import app.sync.StatsSyncManager;
import app.sync.SyncRepository;

/**
 * Builds workers from a map of providers keyed by worker class name.
 */
public final class AppWorkerFactory extends u_2
{
    public final Map providers;
    
    public AppWorkerFactory(final Map providers) {
        this.providers = providers;
    }
    
    @Override
    public final w_2 createWorker(final Context context, final String workerClassName, final WorkerParameters workerParameters) {
        final P4.a_2 provider = (P4.a_2)this.providers.get(workerClassName);
        w_2 worker;
        // Returning null for an unknown class name leaves worker creation to the default factory.
        if (provider == null) {
            worker = null;
        }
        else {
            final WorkerCreator creator = (WorkerCreator)provider.get();
            // Creator id 0 builds a CleanupWorker; every other id builds a SyncWorker, so any new
            // worker type needs its own case here.
            switch (creator.id) {
                default: {
                    final DependencyProvider owner = creator.owner;
                    worker = new SyncWorker(context, workerParameters, (SyncRepository)owner.component.syncRepositoryProvider.get(), (StatsSyncManager)owner.component.statsSyncManagerProvider.get());
                    break;
                }
                case 0: {
                    worker = new CleanupWorker(context, workerParameters, (TranscriptionDao)creator.owner.component.transcriptionDaoProvider.get());
                    break;
                }
            }
        }
        return worker;
    }
}
