package app.zenmenia

import android.Manifest
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.zenmenia.keyboard.ZenmeniaInputMethodService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.InputMethodHost
import stubs.MicrophoneStandIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class KeyboardTest : AppTest() {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    lateinit var editor: EditText
    /**
     * Fetched from the component again on each access rather than held in a field.
     */
    val prefs get() = component.keyboardSyncPreferences.get().prefs

    /** The keyboard as the system shows it on a text field ([editor]). */
    fun keyboard(): ZenmeniaInputMethodService {
        lateinit var service: ZenmeniaInputMethodService
        // show() returns the service and its text field as a pair, and both are assigned on the UI
        // thread; waitForIdle lets the keyboard finish composing before the first tap looks up a
        // node.
        compose.runOnUiThread { InputMethodHost.show(compose.activity).let { service = it.first; editor = it.second } }
        compose.waitForIdle()
        return service
    }

    fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Compares the flow's first emission with value inside await, which the tests use to wait for
     * settings written after a tap.
     */
    fun <T> setting(flow: Flow<T>, value: T) = await { runBlocking { flow.first() } == value }

    @Test
    fun keysTypeDeleteAndMoveTheCursorInTheEditor() {
        keyboard()
        // The brackets are looked up after "#+=" is tapped, and the backspace that follows removes
        // the "]".
        for (key in listOf("1", "2", "#+=", "[", "]")) tap(key)
        compose.onNodeWithContentDescription("Backspace").performClick()
        tap("space")
        // Trace: the taps so far leave "12[ " with the cursor at the end; dragging 40 px left from
        // the space bar's centre moves the cursor two characters, so the later 3 lands after "12",
        // giving "123[ ".
        compose.onNodeWithText("space").performTouchInput { swipeLeft(centerX, centerX - 40f) }
        tap("123")
        tap("3")
        assertEquals("123[ ", editor.text.toString())
    }

    @Test
    fun pillsChangeTheKeyboardsPreferencesAndTheAppsSettings() {
        // Cached before keyboard() so the tones are loaded when the keyboard shows; two tones make
        // the tone pill cycle None, Formal, Casual.
        prefs.edit().putString("cached_tones_json", """[{"id":"formal","name":"Formal"},{"id":"casual","name":"Casual"}]""").commit()
        keyboard()
        // Tapping the pill that shows None moves it to Formal, and tapping Formal moves it to
        // Casual, whose id "casual" is stored in translationLanguage.
        tap("None")
        tap("Formal")
        setting(app.settingsManager.translationLanguage, "casual")
        tap("UK")
        tap("DE")
        setting(app.settingsManager.selectedLanguages, "de,uk,en")
        // Turning translation on relabels the pill from "⇄ OFF" to "⇄ EN", and a long press on
        // that pill offers target languages such as FR.
        tap("⇄ OFF")
        setting(app.settingsManager.translateMode, true)
        compose.onNodeWithText("⇄ EN").performTouchInput { longClick() }
        tap("FR")
        setting(app.settingsManager.targetLanguage, "fr")
        compose.onNodeWithText("Casual").assertExists()
    }

    @Test
    fun tonesCachedAfterTheKeyboardShowsAreCycledAndUnparsableOnesLeaveThem() {
        val service = keyboard()
        tap("None") // no tones yet: the tone stays none
        for (tones in listOf("""[{"id":"formal","name":"Formal"}]""", "[{oops")) {
            prefs.edit().putString("cached_tones_json", tones).commit()
            // onStartInputView re-reads the cache: the first pass loads Formal, and the second
            // meets "[{oops", which fails to parse and leaves Formal in place.
            compose.runOnUiThread { service.onStartInputView(EditorInfo(), true) }
        }
        // Tapping None, then Formal, then None shows that the single parsed tone was kept and that
        // the cycle wraps after the last tone.
        tap("None")
        tap("Formal")
        tap("None")
    }

    @Test
    fun theSettingsButtonOpensTheApp() {
        keyboard()
        compose.onNodeWithContentDescription("Open Talkpad settings").performClick()
        // Robolectric records the started activity instead of launching it, and its component must
        // name MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** Signed in as [email] (or signed out), with the mic granted: the keyboard records [words] and finishes. */
    fun dictate(email: String?, words: String, finish: String = "Finish") {
        // A null email skips signing in, which the signed-out test relies on.
        email?.let { signIn(it) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        keyboard()
        compose.onNodeWithContentDescription("Start dictation").performClick()
        MicrophoneStandIn.speak(words)
        compose.onNodeWithContentDescription(finish).performClick()
    }

    /**
     * Polls for up to 10 seconds for any node with this text; fetching all nodes avoids the
     * failure a single-node lookup raises when none or several match.
     */
    fun waitForText(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun dictationCommitsTheTranscriptFormattedWithTheChosenTone() {
        // With tone_id formal, the spoken "hello from the keyboard" is committed capitalised and
        // with a full stop.
        prefs.edit().putString("tone_id", "formal").commit()
        dictate("dictate@example.com", "hello from the keyboard")
        await { editor.text.toString() == "Hello from the keyboard." }
    }

    @Test
    fun anEmptyTranscriptKeepsTheAudioForARetryThatCommitsIt() {
        // Only the first transcription comes back empty. The retry sends the kept audio again and
        // commits the raw words, since no tone is set, and the message goes away.
        server.hearNothingOnce()
        dictate("retry@example.com", "second time lucky")
        waitForText("No speech detected")
        compose.onNodeWithContentDescription("Retry transcription").performClick()
        await { editor.text.toString() == "second time lucky" }
        compose.onNodeWithText("No speech detected").assertDoesNotExist()
    }

    @Test
    fun closingTheRecordingCommitsNothing() {
        dictate("close@example.com", "never mind", finish = "Cancel")
        // The check runs once the space key is found again after the cancel.
        waitForText("space")
        assertEquals("", editor.text.toString())
    }

    @Test
    fun signedOutADictationCommitsNothing() {
        // Without a session, dictation ends in the same No speech detected message as an empty
        // transcript, and nothing reaches the editor.
        dictate(null, "anyone there")
        waitForText("No speech detected")
        assertEquals("", editor.text.toString())
    }
}
