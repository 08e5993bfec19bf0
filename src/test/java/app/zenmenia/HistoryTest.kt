/*
 * Checks the History tab over transcriptions inserted through the app's DAO before the activity
 * starts. The tests cover grouping under day headers newest first, expanding a card to its raw
 * text, the empty state, case-insensitive search, copy and share, and a swipe removing the row
 * from the database. The three entries are timed from noon today, so two fall on today and one on
 * yesterday.
 */
package app.zenmenia

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import app.zenmenia.transcription.DayFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The History tab, driven from MainActivity over transcriptions stored as the app stores them (its DAO); a tall screen shows them all. */
@Config(qualifiers = "h1200dp")
class HistoryTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * From noon in the system zone, lunch (60 000 ms earlier, 11:59) stays on today. call (86 400
     * 000 ms earlier) lands on the previous day.
     */
    private val now = java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
    private val lunch = TranscriptionEntity(rawText = "lunch raw", formattedText = "Lunch at noon", createdAt = now - 60_000)
    private val meeting = TranscriptionEntity(rawText = "meeting raw", formattedText = "Meeting notes", createdAt = now)
    private val call = TranscriptionEntity(rawText = "call raw", formattedText = "Call the bank", createdAt = now - 86_400_000)

    private fun waitFor(text: String, shown: Boolean = true) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == shown }

    /**
     * Gives the node's vertical position in the root, used to compare on-screen order.
     */
    private fun y(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    /**
     * The sign-in, onboarding flag and inserts all finish before the activity launches, so the tab
     * opens over rows that are already stored.
     */
    private fun openHistory(vararg stored: TranscriptionEntity) {
        signIn("history@example.com")
        background {
            component.settingsManager.get().markOnboardingCompleted()
            stored.forEach { component.transcriptionDaoProvider.get().insert(it) }
        }
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("History")
        compose.onNodeWithText("History").performClick()
    }

    @Test
    fun showsTheTranscriptionsUnderTheirDaysNewestFirstAndExpandsACard() {
        // The entries are inserted oldest first, so the order checked below comes from the
        // screen's sorting and not from insertion order.
        openHistory(call, lunch, meeting)
        waitFor("Meeting notes")
        val today = DayFormat.format(Date(now))
        val yesterday = DayFormat.format(Date(call.createdAt))
        // zipWithNext compares each neighbouring pair, so every y must lie below the one before
        // it: today's header, meeting at noon, lunch at 11:59, yesterday's header, then call.
        assertTrue(listOf(y(today), y("Meeting notes"), y("Lunch at noon"), y(yesterday), y("Call the bank")).zipWithNext().all { it.first < it.second })
        compose.onNodeWithText("meeting raw").assertDoesNotExist()
        // useUnmergedTree targets the text node itself rather than the card's merged node.
        // Clicking it expands the card and shows the raw text.
        compose.onNodeWithText("Meeting notes", useUnmergedTree = true).performClick()
        waitFor("meeting raw")
    }

    @Test
    fun showsTheEmptyStateWithNoneStored() {
        openHistory()
        waitFor("No transcriptions yet")
    }

    @Test
    fun searchFiltersOnTheTextIgnoringCaseAndClearingShowsAll() {
        openHistory(call, meeting)
        waitFor("Search transcriptions…")
        // MEETING in capitals still matches Meeting notes, while Call the bank drops out of the
        // list.
        compose.onNode(hasSetTextAction()).performTextInput("MEETING")
        waitFor("Call the bank", shown = false)
        compose.onNodeWithText("Meeting notes").assertExists()
        compose.onNode(hasSetTextAction()).performTextClearance()
        waitFor("Call the bank")
    }

    @Test
    fun copySetsTheClipboardAndShareStartsTheChooser() {
        openHistory(meeting)
        waitFor("Meeting notes")
        compose.onNodeWithContentDescription("Copy").performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The clip is read right after the click, with no wait in between.
        assertEquals("Meeting notes", clipboard.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("Share").performClick()
        // Robolectric records the started activity instead of launching it. The chooser wraps the
        // plain-text send under EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        assertEquals("Meeting notes", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aSwipeDeletesTheRowFromTheScreenAndTheDatabase() {
        openHistory(call, meeting)
        waitFor("Meeting notes")
        compose.onNodeWithText("Meeting notes").performTouchInput { swipeLeft() }
        waitFor("Meeting notes", shown = false)
        // After the swipe, only call's id is left in the database.
        assertEquals(listOf(call.id), background { component.transcriptionDaoProvider.get().getAll() }.map { it.id })
        compose.onNodeWithText("Call the bank").assertExists()
    }
}
