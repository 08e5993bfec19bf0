/*
 * Builds the app's dependency component and hands it to other classes through generatedComponent.
 * At startup it injects its own fields, applies the saved app language, starts keyboard preference
 * sync and loads the initial settings state. It then schedules two periodic background workers.
 * WorkManager reads its configuration from workManagerConfiguration, which uses the injected
 * HiltWorkerFactory, so injection has to finish before WorkManager is first obtained.
 */
package app.zenmenia

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.work.Configuration
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.zenmenia.core.worker.CleanupWorker
import app.zenmenia.core.worker.SyncWorker
import app.di.ApplicationComponent
import app.settings.SettingsManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Zenmenia application class — entry point for Hilt DI.
 */
@HiltAndroidApp
class ZenmeniaApplication : Application(), Configuration.Provider, GeneratedComponentManager<ApplicationComponent> {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var settingsManager: SettingsManager

    /**
     * Built on first access, whether from onCreate or from a class such as MainActivity that casts
     * the application and calls generatedComponent, and then reused.
     */
    private val component by lazy { ApplicationComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): ApplicationComponent = component

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Runs before anything reads settingsManager or workerFactory; reading either lateinit
        // field earlier throws.
        component.inject(this)
        super.onCreate()

        // Apply the app language saved in settings, if one is set.
        val appLanguage = settingsManager.getAppLanguageBlocking()
        // A blank saved language leaves the locale untouched, so the system or default locale
        // stays in effect.
        if (appLanguage.isNotBlank()) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(appLanguage))
        }

        // Start syncing with the keyboard preferences and listen for their changes.
        settingsManager.startKeyboardSync()

        settingsManager.loadInitialState()

        // Schedule periodic workers
        WorkManager.getInstance(this).apply {
            // KEEP leaves an existing schedule with this name unchanged, so running this on every
            // launch does not restart the 15-minute period.
            enqueueUniquePeriodicWork(
                "zenmenia_sync",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES).build(),
            )
            // Also KEEP, so the daily cleanup keeps its first schedule across launches.
            enqueueUniquePeriodicWork(
                "zenmenia_cleanup",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<CleanupWorker>(24, TimeUnit.HOURS).build(),
            )
        }
    }

}
