/*
 * Works the Snippets tab of a signed-in account. add() opens the dialog with the Add control, and
 * fill() types the name and content and confirms. The checks read three places: the snippet DAO
 * for what is stored locally, the server's pulled event list for what was pushed, and the content
 * provider the keyboard reads. Local-only snippets are stored and shown but never produce an
 * event.
 */
package app.zenmenia

import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.junit.Assert.assertEquals
import org.junit.Test

class SnippetsScreenTest : AccountScreens() {
    /** The ops and names of the snippet events on the stand-in. */
    private fun events() = background { component.zenmeniaApi.get().pullSnippetEvents() }.events.map { it.op to it.name }

    /**
     * Only the names, sorted, so the comparison ignores storage order.
     */
    private fun stored() = background { component.snippetDao.get().getAll() }.map { it.name }.sorted()

    private fun openSnippets(email: String) = openTab(email, "Snippets")

    /** Fills the open dialog (name, content, and the local-only switch when [localOnly]) and confirms with [button]. */
    private fun fill(name: String, content: String, localOnly: Boolean = false, button: String = "Add") {
        // The text fields are taken by position, the first for the name and the second for the
        // content; clearing them first replaces whatever the edit dialog prefilled.
        compose.onAllNodes(hasSetTextAction())[0].apply { performTextClearance(); performTextInput(name) }
        compose.onAllNodes(hasSetTextAction())[1].apply { performTextClearance(); performTextInput(content) }
        if (localOnly) compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText(button).performClick()
    }

    private fun add(name: String, content: String, localOnly: Boolean = false) {
        // The Add control found by content description opens the dialog, while the dialog's own
        // confirm button is the Add text that fill() clicks.
        compose.onNodeWithContentDescription("Add").performClick()
        waitForText("Add snippet")
        fill(name, content, localOnly)
        // Returns once the new name appears in the list.
        waitForText(name)
    }

    @Test
    fun aSyncedAndALocalOnlySnippetShowAndOnlyTheFirstIsPushed() {
        openSnippets("snip-add@example.com")
        add("sig", "Best regards")
        add("addr", "Main St 1", localOnly = true)
        compose.onNodeWithText("Best regards").assertExists()
        compose.onNodeWithText("Local").assertExists()
        compose.waitUntil(10_000) { stored().size == 2 }
        // Only the synced snippet produced an event; the local-only one is stored without one.
        assertEquals(listOf("add" to "sig"), events())
    }

    @Test
    fun theKeyboardReadsASavedSnippetFromTheProvider() {
        openSnippets("snip-provider@example.com")
        add("sig", "Best regards")
        val uri = Uri.parse("content://app.zenmenia.provider/snippets")
        val names = await {
            // Column 1 of the snippets cursor holds the name. An empty result becomes null, so
            // await keeps waiting until the row is there.
            background { app.contentResolver.query(uri, null, null, null, null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(1) } } }.ifEmpty { null }
        }
        assertEquals(listOf("sig"), names)
    }

    @Test
    fun anEditShowsAndIsPushed() {
        openSnippets("snip-edit@example.com")
        add("sig", "Best regards")
        compose.onNodeWithText("sig").performClick()
        waitForText("Edit snippet")
        fill("signature", "Kind regards", button = "Save")
        waitForText("Kind regards")
        // The add and the edit make two events, and the edit carries the new name.
        compose.waitUntil(10_000) { events().size == 2 }
        assertEquals("edit" to "signature", events().last())
    }

    @Test
    fun aSwipeRemovesSnippetsAndPushesADeleteOnlyForASyncedOne() {
        openSnippets("snip-swipe@example.com")
        add("sig", "Best regards")
        add("addr", "Main St 1", localOnly = true)
        compose.onNodeWithText("sig").performTouchInput { swipeLeft() }
        compose.onNodeWithText("addr").performTouchInput { swipeLeft() }
        compose.waitUntil(10_000) { stored().isEmpty() }
        compose.waitUntil(10_000) { events().size == 2 }
        // Both rows are deleted locally, but only the removal of sig is pushed, as a delete event
        // with no name.
        assertEquals(listOf("add" to "sig", "delete" to null), events())
    }

    @Test
    fun aBlankNameSavesNothing() {
        openSnippets("snip-blank@example.com")
        compose.onNodeWithContentDescription("Add").performClick()
        waitForText("Add snippet")
        // A name of only spaces counts as blank: confirming stores nothing and pushes nothing.
        fill("  ", "Best regards")
        compose.waitForIdle()
        assertEquals(emptyList<String>(), stored())
        assertEquals(emptyList<Any>(), events())
    }
}
