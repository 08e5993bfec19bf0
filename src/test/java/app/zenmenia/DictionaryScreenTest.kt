/*
 * Drives the Dictionary tab through adding, editing, a blank entry and swipe-to-delete. Each test
 * checks the local database and the dictionary events the app pushed to ApiServer, which are
 * pulled back as (op, text) pairs. The last test pushes an event as another device would, then
 * runs one SyncWorker pass, built through the app's worker factory, to bring it into the list.
 */
package app.zenmenia

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.zenmenia.core.network.SyncEvent
import app.zenmenia.core.network.SyncPushRequest
import app.zenmenia.core.worker.SyncWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class DictionaryScreenTest : AccountScreens() {
    private val api get() = component.zenmeniaApi.get()

    /** The ops of the dictionary events on the stand-in. */
    private fun events() = background { api.pullDictionaryEvents() }.events.map { it.op to it.text }

    private fun openDictionary(email: String) = openTab(email, "Dictionary")

    /** Fills the open dialog's two fields and confirms with [button]. */
    private fun fill(text: String, replacement: String, button: String = "Add") {
        // Fields are picked by index: 0 holds the text and 1 the replacement. Clearing each field
        // first lets an edit overwrite the values the dialog opened with.
        compose.onAllNodes(hasSetTextAction())[0].apply { performTextClearance(); performTextInput(text) }
        compose.onAllNodes(hasSetTextAction())[1].apply { performTextClearance(); performTextInput(replacement) }
        compose.onNodeWithText(button).performClick()
    }

    private fun add(text: String, replacement: String) {
        compose.onNodeWithContentDescription("Add").performClick()
        waitForText("Add entry")
        fill(text, replacement)
        // Waiting for the new row to show makes sure the dialog has closed before the next add
        // opens it again.
        waitForText(text)
    }

    @Test
    fun entriesAddedThroughTheDialogShowAndArePushed() {
        openDictionary("dict-add@example.com")
        add("teh", "the")
        add("zenmenia", "Zenmenia")
        compose.onNodeWithText("→ the").assertExists()
        // Pushes happen asynchronously, so the test polls the server until both add events arrive,
        // then checks their order.
        compose.waitUntil(10_000) { events().size == 2 }
        assertEquals(listOf("add" to "teh", "add" to "zenmenia"), events())
    }

    @Test
    fun anEditShowsAndIsPushed() {
        openDictionary("dict-edit@example.com")
        add("teh", "the")
        compose.onNodeWithText("teh").performClick()
        waitForText("Edit entry")
        fill("hte", "the", "Save")
        waitForText("hte")
        compose.waitUntil(10_000) { events().size == 2 }
        // The edit is appended as a second event after the add, while the database keeps a single
        // entry holding the new text.
        assertEquals("edit" to "hte", events().last())
        assertEquals(listOf("hte"), background { component.dictionaryDao.get().getAll() }.map { it.text })
    }

    @Test
    fun aBlankTextStoresNothing() {
        openDictionary("dict-blank@example.com")
        compose.onNodeWithContentDescription("Add").performClick()
        waitForText("Add entry")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("   ")
        // The button must be disabled for whitespace-only text. The click that follows shows that
        // tapping it anyway stores nothing locally and pushes nothing.
        compose.onNodeWithText("Add").assertIsNotEnabled().performClick()
        compose.waitForIdle()
        assertEquals(0, background { component.dictionaryDao.get().getAll() }.size)
        assertEquals(emptyList<Any>(), events())
    }

    @Test
    fun aSwipeRemovesTheEntryHereAndOnTheStandIn() {
        openDictionary("dict-swipe@example.com")
        add("teh", "the")
        add("gonna", "going to")
        compose.onNodeWithText("teh").performTouchInput { swipeLeft() }
        compose.waitUntil(10_000) { events().size == 3 }
        // Three events means the two adds plus the delete. The delete carries no text, so its pair
        // is delete to null.
        assertEquals("delete" to null, events().last())
        compose.onNodeWithText("teh").assertDoesNotExist()
        assertEquals(listOf("gonna"), background { component.dictionaryDao.get().getAll() }.map { it.text })
    }

    @Test
    fun anEntryAnotherDevicePushedBeforeALocalAddArrivesAtTheNextSync() {
        openDictionary("dict-sync@example.com")
        // The entry is pushed straight to the server, so it is not in the local database. Waiting
        // for two events below confirms the local add was pushed as well before the sync runs.
        background { api.pushDictionaryEvents(SyncPushRequest(listOf(SyncEvent("add", "other", "gonna", "going to", null, null, null, null)))) }
        add("teh", "the")
        compose.waitUntil(10_000) { events().size == 2 }
        // doWork runs one sync pass outside WorkManager. gonna appearing in the list afterwards
        // shows that the pass pulled the other device's entry.
        background { syncWorker().doWork() }
        waitForText("gonna")
    }

    /** SyncWorker as WorkManager creates it, through the app's worker factory. */
    private fun syncWorker(): SyncWorker {
        // The parameters are assembled by hand: run attempt 1, generation 0, and one single-thread
        // executor used as both the background and the task executor. The progress and foreground
        // updaters throw if the worker calls them.
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        // createWorkerWithDefaultFallback asks the app's factory first and builds the class by
        // name only if the factory returns null.
        return factory.createWorkerWithDefaultFallback(app, SyncWorker::class.java.name, params) as SyncWorker
    }
}
