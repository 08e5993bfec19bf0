package stubs

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.work.WorkManager
import app.zenmenia.MainActivity
import app.zenmenia.ZenmeniaApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric is the Android host that starts the application and its
 * MainActivity from the launcher, with the host stand-ins (Host, PlayStoreStandIn) running; prints what the app
 * started and the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule(order = 0)
    val playStore = PlayStoreStandIn.installed()

    @get:Rule(order = 1)
    val screen = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val app = screen.activity.application as ZenmeniaApplication
        println("API stand-in: " + System.getProperty("zenmenia.api.url"))
        val workManager = WorkManager.getInstance(app)
        for (name in listOf("zenmenia_sync", "zenmenia_cleanup")) {
            println("work $name: " + workManager.getWorkInfosForUniqueWork(name).get().map { it.state })
        }
        val settings = app.settingsManager
        runBlocking {
            println("settings: languages=" + settings.selectedLanguages.first() + " target=" + settings.targetLanguage.first() +
                " tone=" + settings.translationLanguage.first() + " onboarding completed=" + settings.onboardingCompleted.first())
        }
        screen.waitForIdle()
        println("screen: " + texts(screen.onRoot(useUnmergedTree = true).fetchSemanticsNode()))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHost() {
            Host.start()
        }
    }
}

/** The texts a semantics tree shows, in order: what the start commands print. */
internal fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
