package app.zenmenia

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.zenmenia.core.worker.CleanupWorker
import app.zenmenia.core.worker.SyncWorker
import app.settings.SettingsManager
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Zenmenia application class — entry point for Hilt DI.
 */
@HiltAndroidApp
class ZenmeniaApplication : Application(), k2.a_2 {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var settingsManager: SettingsManager

    override fun onCreate() {
        super.onCreate()

        // Apply the app language saved in settings, if one is set.
        val appLanguage = settingsManager.getAppLanguageBlocking()
        if (appLanguage.isNotBlank()) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(appLanguage))
        }

        // Start syncing with the keyboard preferences and listen for their changes.
        settingsManager.startKeyboardSync()

        settingsManager.loadInitialState()

        // Schedule periodic workers
        WorkManager.getInstance(this).apply {
            enqueueUniquePeriodicWork(
                "zenmenia_sync",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES).build(),
            )
            enqueueUniquePeriodicWork(
                "zenmenia_cleanup",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<CleanupWorker>(24, TimeUnit.HOURS).build(),
            )
        }
    }

}
