package stubs

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.zenmenia.ZenmeniaApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric is the Android host that starts the application, with the
 * host stand-ins (Host) running; prints what the started app holds.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<ZenmeniaApplication>()
        println("API stand-in: " + System.getProperty("zenmenia.api.url"))
        val workManager = WorkManager.getInstance(app)
        for (name in listOf("zenmenia_sync", "zenmenia_cleanup")) {
            println("work $name: " + workManager.getWorkInfosForUniqueWork(name).get().map { it.state })
        }
        val settings = app.settingsManager
        runBlocking {
            println("settings: languages=" + settings.selectedLanguages.first() + " target=" + settings.targetLanguage.first() +
                " tone=" + settings.toneId.first() + " onboarding completed=" + settings.onboardingCompleted.first())
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHost() {
            Host.start()
        }
    }
}
