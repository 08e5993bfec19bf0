/*
 * Opens Settings from the Account screen and checks that each choice is both shown as selected and
 * stored where its reader looks: the keyboard's content provider, the settings manager or the
 * cached tones preference. reopen() goes back to Account and opens Settings again, so a choice
 * that survives it was reloaded rather than kept by the open screen. Tone chips come from the
 * server's tone list, so tests wait for Formal before choosing one.
 */
package app.zenmenia

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsScreenTest : AccountScreens() {
    private fun openSettings() {
        compose.onNodeWithContentDescription("Settings").performClick()
        waitForText("Dictation languages")
    }

    private fun reopen() {
        compose.onNodeWithContentDescription("Back").performClick()
        // The Account screen is recognised by the signed-in email it shows.
        waitForText("set@example.com")
        openSettings()
    }

    /**
     * Waits for the text, scrolls it into view and clicks it, since options lower on the screen
     * need the scroll.
     */
    private fun choose(text: String) = waitForText(text).let { compose.onNodeWithText(text).performScrollTo().performClick() }

    private fun assertChosen(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text) and isSelected()).fetchSemanticsNodes().isNotEmpty()
    }

    /** The settings as the keyboard reads them, through the content provider. */
    private fun providerSettings() = runBlocking(Dispatchers.IO) {
        // Each provider row holds a key in column 0 and its value in column 1, and the rows are
        // gathered into a map; the query runs on the IO dispatcher.
        app.contentResolver.query(Uri.parse("content://app.zenmenia.provider/settings"), null, null, null, null)!!.use {
            buildMap { while (it.moveToNext()) put(it.getString(0), it.getString(1)) }
        }
    }

    @Test
    fun opensFromAccountWithTheServersTonesAndGoesBack() {
        openAccount("set@example.com")
        openSettings()
        waitForText("Formal")
        for (tone in listOf("None", "Casual", "Concise")) compose.onNodeWithText(tone).assertExists()
        // The fetched tones are cached in the keyboard preferences under cached_tones_json, the
        // key that KeyboardTest seeds for the keyboard.
        val cached = component.keyboardSyncPreferences.get().prefs.getString("cached_tones_json", null)!!
        assertEquals(true, cached.contains("\"formal\""))
        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("set@example.com")
    }

    @Test
    fun languagesToneAndTranslationReachTheKeyboardAndSurviveReopening() {
        openAccount("set@example.com")
        openSettings()
        choose("German")
        waitForText("Formal")
        choose("Formal")
        // onNode needs exactly one match, so the translation switch is the screen's only
        // toggleable node.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        choose("→ Polish")
        // German is appended after the existing uk and en. Every value comes back as a string,
        // including translate_mode, and the map must match exactly, so the provider exposes no
        // other key.
        val expected = mapOf("tone_id" to "formal", "translate_mode" to "true", "target_language" to "pl", "selected_languages" to "uk,en,de")
        await { providerSettings() == expected }
        reopen()
        for (text in listOf("German", "Formal", "→ Polish")) assertChosen(text)
        compose.onNode(isToggleable() and isOn()).assertExists()
    }

    @Test
    fun theAppLanguageIsSavedForTheNextStart() {
        openAccount("set@example.com")
        openSettings()
        // Choosing the Ukrainian option must store "uk" as the app language that is read at the
        // next start.
        choose("Українська")
        await { component.settingsManager.get().getAppLanguageBlocking() == "uk" }
        reopen()
        assertChosen("Українська")
    }

    @Test
    fun theSessionTimeoutIsSetAndCleared() {
        openAccount("set@example.com")
        openSettings()
        choose("15 min")
        reopen()
        assertChosen("15 min")
        choose("Off")
        // Choosing Off clears the timeout, which then reads back as null.
        await { runBlocking { component.settingsManager.get().sessionTimeoutMinutes.first() } == null }
        assertChosen("Off")
    }
}
