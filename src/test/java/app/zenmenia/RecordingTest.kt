package app.zenmenia

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import recording.ItemViewModel
import stubs.MicrophoneStandIn

class RecordingTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * All stored transcription rows, read inside background between UI waits.
     */
    private fun rows() = background { component.transcriptionDaoProvider.get().getAll() }

    /** Signed in and onboarded, the user opens zenmenia://recording, starts, says [words] (if any) and stops. */
    private fun recordThroughTheLink(words: String?): ActivityScenario<MainActivity> {
        signIn("rec@example.com")
        background { component.settingsManager.get().markOnboardingCompleted() }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenmenia://recording")).setClass(app, MainActivity::class.java)
        return ActivityScenario.launch<MainActivity>(link).also {
            waitForText("Start recording")
            compose.onNodeWithText("Start recording").performClick()
            compose.waitForIdle()
            words?.let { MicrophoneStandIn.speak(it) }
            compose.onNodeWithText("Stop").performClick()
        }
    }

    @Test
    fun theLinkOpensTheScreenWhoseRecordingIsTranscribedWithReplacementsStoredAndCounted() {
        // The entry maps "zen menia" to "Zenmenia"; the row keeps the spoken text as rawText and
        // the replaced text as formattedText.
        background { component.dictionaryDao.get().insert(DictionaryEntryEntity("1", "zen menia", "Zenmenia")) }
        recordThroughTheLink("hello from zen menia").use {
            waitForText("hello from Zenmenia")
            val row = rows().single()
            assertEquals("hello from zen menia" to "hello from Zenmenia", row.rawText to row.formattedText)
            assertTrue(row.recordingDuration >= 1600)
            val stats = background { component.settingsManager.get().pendingSessionStats.first() }
            // Trace: the formatted "hello from Zenmenia" has 3 words where the raw text has 4, so
            // word_count counts the text after replacements, and duration_ms equals the row's
            // stored duration.
            assertTrue(stats, "\"word_count\":3,\"duration_ms\":${row.recordingDuration}," in stats)
            compose.onNodeWithContentDescription("Close").performClick()
            waitForText("Dashboard")
        }
    }

    @Test
    fun theDashboardsRecordButtonOpensTheScreen() {
        signIn("dash@example.com")
        background { component.settingsManager.get().markOnboardingCompleted() }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("+ Record")
            compose.onNodeWithText("+ Record").performClick()
            waitForText("Start recording")
        }
    }

    @Test
    fun stoppingWithNothingSaidShowsTheErrorAndStoresNothing() {
        recordThroughTheLink(null).use {
            waitForText("No audio captured")
            // A stop with nothing said fails with No audio captured, and no row is written.
            assertEquals(emptyList<Any>(), rows())
        }
    }

    /** Dictates [words] through the screen's view model, and returns what the screen would show. */
    private fun dictate(words: String) = component.viewModelFactory.create(ItemViewModel::class.java).run {
        startRecording()
        MicrophoneStandIn.speak(words)
        stopRecording()
        // Returns the first state whose isProcessing is false, which is what the screen would
        // render once processing ends.
        await { state.value.takeIf { !it.isProcessing } }
    }

    @Test
    fun aFailedUploadShowsTheErrorAndStoresNothing() {
        // Nobody is signed in here, so the server answers 401 and the error text carries that
        // code.
        val state = dictate("nobody is signed in")
        assertTrue(state.error!!.contains("401"))
        assertEquals(emptyList<Any>(), rows())
    }

    @Test
    fun aToneOrTranslationFormatsTheTextWhileTheRowKeepsTheRawOne() {
        signIn("tone@example.com")
        background {
            val settings = component.settingsManager.get()
            settings.setTranslationLanguage("formal")
            settings.setTranslateMode(true)
            settings.setTargetLanguage("de")
        }
        // Trace: "hello there" is toned to "Hello there." and then prefixed with the target "[de]
        // ". The row stores the raw text separately and flags wasTranslated.
        assertEquals("[de] Hello there.", dictate("hello there").text)
        val row = rows().single()
        assertEquals(listOf("hello there", "[de] Hello there.", true), listOf(row.rawText, row.translatedText, row.wasTranslated))
    }

    @Test
    fun replacementsTakeWholeWordsInAnyCaseAndSkipEntriesWithoutOne() {
        val dao = component.dictionaryDao.get()
        val text = background {
            dao.insert(DictionaryEntryEntity("1", "cat", "dog"))
            dao.insert(DictionaryEntryEntity("2", "zen", null))
            // Trace: "Cat" matches cat despite the case and becomes dog, "catalog" is left alone
            // because only whole words match, and zen stays because its entry has no replacement.
            component.replacementEngine.get().apply("Cat catalog zen")
        }
        assertEquals("dog catalog zen", text)
    }
}
