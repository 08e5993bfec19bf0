package stubs

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import app.zenmenia.ZenmeniaApplication
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's keyboard start command: under Robolectric, with the host stand-ins running, the keyboard is shown on a
 * text field (signed in, the mic granted); it presses keys, then dictates once, printing the field's text and the keyboard's texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartKeyboard {
    @get:Rule
    val screen = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun start() {
        val app = screen.activity.application as ZenmeniaApplication
        app.generatedComponent().tokenStore.get().encryptedPrefs.edit()
            .putString("session_token", Host.start().issueSession("keyboard@example.com", "apple")).commit()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (_, field) = InputMethodHost.show(screen.activity)
        screen.waitForIdle()
        println("keyboard: " + texts(screen.onRoot(useUnmergedTree = true).fetchSemanticsNode()))
        for (key in listOf("1", "2", "#+=", "[", "]", "space")) screen.onNodeWithText(key).performClick()
        println("keys 1 2 #+= [ ] space typed: \"" + field.text + "\"")

        screen.onNodeWithContentDescription("Start dictation").performClick()
        println("recording: " + texts(screen.onRoot(useUnmergedTree = true).fetchSemanticsNode()))
        MicrophoneStandIn.speak("hello from the keyboard")
        screen.onNodeWithContentDescription("Finish").performClick()
        screen.waitUntil(10_000) { screen.onAllNodesWithText("space").fetchSemanticsNodes().isNotEmpty() && field.text.length > 5 }
        println("dictated \"hello from the keyboard\": \"" + field.text + "\"")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHost() {
            Host.start()
        }
    }
}
