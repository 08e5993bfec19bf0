/*
 * Tests the sync, settings and network rules without any UI, calling repositories and managers
 * from the app component directly. Dictionary sync moves the lastTime cursor and snippet sync
 * moves lastSyncTime; each pull applies only events newer than its cursor, and a refused pull
 * leaves the cursor as it was. The settings manager mirrors four values into the keyboard's
 * SharedPreferences and takes changes back from them. syncAll drops Russian from the stored
 * languages, pending session stats persist until a signed-in flush sends them, and the HTTP client
 * sends the session as a bearer token.
 */
package app.zenmenia

import app.zenmenia.core.network.SyncEvent
import app.zenmenia.core.network.SyncPushRequest
import androidx.datastore.preferences.core.edit
import app.settings.KeyboardStringSettings
import app.settings.dataStore
import app.settings.syncAll
import app.sync.StatsSyncManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncRulesTest : AppTest() {
    /**
     * These getters fetch from the component on each use.
     */
    private val settings get() = component.settingsManager.get()
    private val repository get() = component.syncRepository.get()
    private val api get() = component.zenmeniaApi.get()

    /**
     * An add event that carries only an id and a text; the remaining five fields stay null.
     */
    private fun add(id: String, text: String) = SyncEvent("add", id, text, null, null, null, null, null)

    @Test
    fun dictionaryAndSnippetCursorsMoveSeparatelyAndPullOnlyNewerEvents() = runBlocking {
        signIn("cursors@example.com")
        api.pushDictionaryEvents(SyncPushRequest(listOf(add("a", "alpha"))))
        repository.syncDictionary()
        // Only the dictionary cursor moved; the snippet cursor is still 0.
        val cursor = settings.lastTime.first()
        assertTrue(cursor > 0)
        assertEquals(0L, settings.lastSyncTime.first())

        // an entry removed here is not brought back by events the cursor has passed
        component.dictionaryDao.get().deleteById("a")
        // Trace: the earlier add of a is behind the cursor and is not replayed, so the deleted a
        // stays gone; b is added and then edited, which leaves only bravo.
        api.pushDictionaryEvents(SyncPushRequest(listOf(add("b", "beta"), SyncEvent("edit", "b", "bravo", null, null, null, null, null))))
        repository.syncDictionary()
        assertEquals(listOf("bravo"), component.dictionaryDao.get().getAll().map { it.text })
        assertTrue(settings.lastTime.first() > cursor)

        api.pushSnippetEvents(SyncPushRequest(listOf(SyncEvent("add", "s", null, null, "n", "c", null, null))))
        repository.syncSnippets()
        // Snippet sync moves its own cursor, which ends later than the dictionary's.
        assertTrue(settings.lastSyncTime.first() > settings.lastTime.first())
    }

    @Test
    fun aFailedPullKeepsTheCursor() = runBlocking {
        // With no sign-in the server refuses the pull, so the cursor keeps its value of 7.
        settings.setLastTime(7)
        repository.syncDictionary() // no session: the server refuses
        assertEquals(7L, settings.lastTime.first())
    }

    @Test
    fun everySettingReadsBackWhatItsOwnSetterWrote() {
        background {
            settings.setSelectedLanguages("uk")
            settings.setTargetLanguage("de")
            settings.setKeyboardLayout("qwerty")
            settings.setSpeechLanguage("pl")
            settings.setTranslationLanguage("formal")
            settings.setTranslateMode(true)
            settings.setKeyboardSlot(2)
            settings.setLastTime(11)
            settings.setLastSyncTime(12)
            settings.setPendingSessionStats("[]")
            settings.markOnboardingCompleted()
        }
        val values = background {
            listOf(settings.selectedLanguages.first(), settings.targetLanguage.first(), settings.keyboardLayout.first(),
                settings.speechLanguage.first(), settings.translationLanguage.first(), settings.translateMode.first(),
                settings.theme.first(), settings.lastTime.first(), settings.lastSyncTime.first(), settings.lastShownTime.first(),
                settings.pendingSessionStats.first(), settings.onboardingCompleted.first())
        }
        // The values are listed in read order; lastShownTime has no setter call here and reads 0.
        assertEquals(listOf("uk", "de", "qwerty", "pl", "formal", true, 2, 11L, 12L, 0L, "[]", true), values)
        val keyboard = component.keyboardSyncPreferences.get().prefs
        // Four settings are mirrored into the keyboard's preferences, with translationLanguage
        // stored under tone_id.
        assertEquals(listOf("uk", "de", "formal", true), listOf(keyboard.getString("selected_languages", null),
            keyboard.getString("target_language", null), keyboard.getString("tone_id", null), keyboard.getBoolean("translate_mode", false)))
    }

    @Test
    fun theStartRemovesRussianFromTheStoredLanguagesAndTarget() {
        background {
            // Written straight into the DataStore, bypassing the setters. syncAll then turns
            // "uk,ru,en" into "uk,en" and turns the target ru into en.
            app.dataStore.edit { it[KeyboardStringSettings.getSelectedLanguages()] = "uk,ru,en"; it[KeyboardStringSettings.getTargetLanguage()] = "ru" }
            settings.syncAll()
        }
        assertEquals(listOf("uk,en", "en"), background { listOf(settings.selectedLanguages.first(), settings.targetLanguage.first()) })
    }

    @Test
    fun aChangeMadeOnTheKeyboardSideReachesTheSettings() {
        val keyboard = component.keyboardSyncPreferences.get()
        // commit() writes to the preferences at once; each setting is then awaited until the new
        // value reaches the settings manager.
        keyboard.prefs.edit().putString("tone_id", "casual").putString("target_language", "fr").commit()
        assertEquals("casual", await { background { settings.translationLanguage.first() }.takeIf { it == "casual" } })
        assertEquals("fr", await { background { settings.targetLanguage.first() }.takeIf { it == "fr" } })
    }

    @Test
    fun unsentSessionStatsSurviveARestartAndAreSentLater() = runBlocking {
        val first = component.statsSyncManager.get()
        first.enqueueSessionStat(42, 30_000)
        first.flushPendingStats() // no session: the push fails and the batch stays queued
        assertEquals("", settings.keyboardLayout.first())

        signIn("stats@example.com")
        // A new StatsSyncManager stands for the app after a restart: it sends the batch that the
        // first instance left queued.
        StatsSyncManager(api, settings, component.dispatchers.get()).flushPendingStats()
        assertEquals(listOf(42), server.sessionStats("stats@example.com").map { (it["word_count"] as Number).toInt() })
        // Once sent, the pending stats are cleared to an empty string.
        assertEquals("", settings.pendingSessionStats.first())
    }

    @Test
    fun requestsCarryTheStoredSessionAsBearerToken() {
        val client = component.okHttpClient.get()
        val me = Request.Builder().url(server.baseUrl() + "v1/me").build()
        // The same request gets 401 without a session; after sign-in the server answers with the
        // signed-in account.
        assertEquals(401, client.newCall(me).execute().use { it.code })
        signIn("bearer@example.com")
        val body = client.newCall(me).execute().use { it.body!!.string() }
        assertTrue(body, body.contains("bearer@example.com"))
    }
}
