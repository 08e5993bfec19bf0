/*
 * Keeps app settings in a Preferences DataStore, exposing each one as a Flow with a fallback
 * default plus a suspend setter. Some setters also copy the value into the keyboard's
 * SharedPreferences and raise busy around that write, so the change listener can tell the app's
 * own writes from the keyboard's. startKeyboardSync registers that listener and then launches
 * syncPreferences on the shared scope, while loadInitialState launches syncAll.
 * sanitizeLanguagesOnStartup is meant to run once at start.
 */
package app.settings

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/* ------------------------------
   SettingsManager
   ------------------------------ */
class SettingsManager(private val context: Context, private val keyboardSharedPrefs: KeyboardSyncPreferences, scope: CoroutineScope) {

    /**
     * Kept as a property so the listener can reach it through local; the coroutines started by
     * startKeyboardSync and loadInitialState run on it.
     */
    private val scope = scope

    // Set while a value is being mirrored into the keyboard's SharedPreferences
    @Volatile
    private var busy: Boolean = false

    private val gson = Gson()

    // The keyboard-mirror listener (DispatchingLambda kind 0) reads these.
    val ignorePrefChanges: Boolean get() = busy
    val local: CoroutineScope get() = scope
    val prefs: KeyboardSyncPreferences get() = keyboardSharedPrefs

    /**
     * Each flow emits again on every DataStore change; a missing key falls back after ?:, so
     * appLanguage emits "" until setAppLanguage runs.
     */
    val appLanguage: Flow<String> = context.dataStore.data.map { it[KeyboardStringSettings.getAppLanguage()] ?: "" }
    val onboardingCompleted: Flow<Boolean> = context.dataStore.data.map { it[KeyboardBooleanSettings.getOnboardingCompleted()] ?: false }
    val pendingSessionStats: Flow<String> = context.dataStore.data.map { it[KeyboardStringSettings.getPendingSessionStats()] ?: "" }

    /**
     * Blocks the calling thread until the DataStore delivers its first snapshot.
     */
    fun getAppLanguageBlocking(): String = runBlocking { appLanguage.first() }

    /**
     * Mirrors the settings into the keyboard's SharedPreferences once, then pushes every change
     * the keyboard makes there back into these settings.
     */
    fun startKeyboardSync() {
        val listener = DispatchingLambda(this, 0)
        // The SharedPreferences argument is dropped; only the changed key reaches the listener.
        keyboardSharedPrefs.remote = SyncCallback { _, key -> listener(key) }
        // The callback is stored on remote before it is registered, because SharedPreferences
        // holds listeners only weakly and would otherwise let it be collected.
        keyboardSharedPrefs.prefs.registerOnSharedPreferenceChangeListener(keyboardSharedPrefs.remote)
        // The first mirror runs asynchronously, so this method returns before it completes.
        scope.launch { syncPreferences() }
    }

    fun loadInitialState() {
        scope.launch { syncAll() }
    }

    suspend fun markOnboardingCompleted() {
        context.dataStore.edit { prefs -> prefs[KeyboardBooleanSettings.getOnboardingCompleted()] = true }
    }

    suspend fun setPendingSessionStats(json: String) {
        context.dataStore.edit { prefs -> prefs[KeyboardStringSettings.getPendingSessionStats()] = json }
    }

    suspend fun setAppLanguage(code: String) {
        context.dataStore.edit { prefs -> prefs[KeyboardStringSettings.getAppLanguage()] = code }
    }

    /** Minutes, or null when no session timeout is set. */
    val sessionTimeoutMinutes: Flow<Int?> = context.dataStore.data.map { it[SettingsKeys.CLEARED_KEY] }

    suspend fun setSessionTimeoutMinutes(minutes: Int) {
        context.dataStore.edit { prefs -> prefs[SettingsKeys.CLEARED_KEY] = minutes }
    }

    suspend fun clearSessionTimeoutMinutes() {
        // Passes the mutable preferences to removePreference inside one edit transaction.
        context.dataStore.edit { removePreference(it) }
    }

    suspend fun setKeyboardSlot(slot: Int) {
        // Writes the same key that theme reads, so a slot set here is what theme emits; nothing is
        // mirrored to the keyboard.
        context.dataStore.edit { prefs -> prefs[KeyboardIntSettings.getTheme()] = slot }
    }

    val selectedLanguages: Flow<String> = context.dataStore.data
        .map { it[KeyboardStringSettings.getSelectedLanguages()] ?: "uk,en" }
    val targetLanguage: Flow<String> = context.dataStore.data
        .map { it[KeyboardStringSettings.getTargetLanguage()] ?: "en" }

    /**
     * Remove unwanted languages from stored settings and fix targetLanguage if needed.
     * Call once on app start.
     */
    suspend fun sanitizeLanguagesOnStartup() {
        // Reads a single snapshot of the stored CSV; an absent value is the "uk,en" default, which
        // survives the filter unchanged.
        val saved = selectedLanguages.first()
        // Example: "uk, ru,en" splits into "uk", " ru", "en"; trim matches " ru", so sanitized is
        // "uk,en", which differs and triggers a write. Kept entries keep their spaces, so a list
        // without that code compares equal and is not rewritten.
        val list = saved.split(",")
            .filterNot { it.trim() == "ru" } // remove unwanted language codes
        val sanitized = list.joinToString(",")
        if (sanitized != saved) {
            // This setter also mirrors the cleaned list into the keyboard's SharedPreferences.
            setSelectedLanguages(sanitized)
            Log.i("SettingsManager", "sanitizeLanguagesOnStartup: removed 'ru' from selected_languages")
        }

        val target = targetLanguage.first()
        // Compared without trim, so only an exact "ru" is reset.
        if (target == "ru") {
            // revert to default 'en' when the unwanted language was used as target
            setTargetLanguage("en")
            Log.i("SettingsManager", "sanitizeLanguagesOnStartup: reset targetLanguage from 'ru' to 'en'")
        }
    }
    suspend fun getOrCreateInstallId(): String {
        val key = KeyboardStringSettings.getInstallId()
        // Returns the stored ID when present; otherwise a fresh random UUID is written and
        // returned, and later calls read that value.
        val VALUE = context.dataStore.data.first()[key]

        if (VALUE != null) return VALUE

        val newId = java.util.UUID.randomUUID().toString()
        context.dataStore.edit { prefs ->
            prefs[key] = newId
        }
        return newId
    }
    val keyboardLayout: Flow<String> = context.dataStore.data.map { it[KeyboardStringSettings.getKeyboardLayout()] ?: "" }
    /**
     * Defaults to 0 until setKeyboardSlot stores a slot.
     */
    val theme: Flow<Int> = context.dataStore.data.map { it[KeyboardIntSettings.getTheme()] ?: 0 }
    val speechLanguage: Flow<String> = context.dataStore.data.map { it[KeyboardStringSettings.getSpeechLanguage()] ?: "" }
    // The selected tone: setTranslationLanguage stores it and mirrors it as the keyboard's tone_id.
    val translationLanguage: Flow<String> = context.dataStore.data.map { it[KeyboardStringSettings.getTranslationLanguage()] ?: "none" }
    val translateMode: Flow<Boolean> = context.dataStore.data.map { it[KeyboardBooleanSettings.getTranslateMode()] ?: false }

    /**
     * These timestamps default to 0L until their setters run, and none is mirrored to the
     * keyboard.
     */
    val lastSyncTime: Flow<Long> = context.dataStore.data.map { it[KeyboardLongSettings.getLastSyncTime()] ?: 0L }
    val lastShownTime: Flow<Long> = context.dataStore.data.map { it[KeyboardLongSettings.getLastShownTime()] ?: 0L }
    val lastTime: Flow<Long> = context.dataStore.data.map { it[KeyboardLongSettings.getLastTime()] ?: 0L }
    suspend fun setTargetLanguage(language: String) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardStringSettings.getTargetLanguage()] = language
        }
        // The DataStore edit finishes before the flag is raised, so busy covers only the
        // SharedPreferences write; finally clears it even if the save throws.
        busy = true
        try {
            keyboardSharedPrefs.saveTargetLanguage(language)
        } finally {
            busy = false
        }
        // Listeners are told on the main thread, only after both stores hold the new value.
        withContext(Dispatchers.Main) {
            LanguageEvents.notifyTargetLanguageChanged(language)
        }

    }

    suspend fun setLastTime(time: Long) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardLongSettings.getLastTime()] = time
        }
    }


    suspend fun setSelectedLanguages(languagesCsv: String) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardStringSettings.getSelectedLanguages()] = languagesCsv
        }
        // Same pattern as setTargetLanguage, but no language event is sent.
        busy = true
        try {
            keyboardSharedPrefs.saveSelectedLanguages(languagesCsv)
        } finally {
            busy = false
        }
    }

    suspend fun setLastSyncTime(time: Long) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardLongSettings.getLastSyncTime()] = time
        }
    }

    suspend fun setKeyboardLayout(layout: String) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardStringSettings.getKeyboardLayout()] = layout
        }
    }

    /**
     * Set speech language.
     * Persists to DataStore; the keyboard's SharedPreferences hold the target language, not this one.
     */
    suspend fun setSpeechLanguage(language: String) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardStringSettings.getSpeechLanguage()] = language
        }
    }

    /**
     * Set translation target language.
     * Saves selected tone ID.
     */
    suspend fun setTranslationLanguage(toneId: String) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardStringSettings.getTranslationLanguage()] = toneId
        }
        // The tone ID goes into the keyboard's SharedPreferences through saveToneId, under the
        // flag.
        busy = true
        try {
            keyboardSharedPrefs.saveToneId(toneId)
        } finally {
            busy = false
        }
    }

    /**
     * Set translate mode.
     */
    suspend fun setTranslateMode(enabled: Boolean) {
        context.dataStore.edit{ prefs ->
            prefs[KeyboardBooleanSettings.getTranslateMode()] = enabled
        }
        busy = true
        try {
            // Written directly under "translate_mode"; apply() updates memory at once and writes
            // to disk in the background.
            keyboardSharedPrefs.prefs.edit().putBoolean("translate_mode", enabled).apply()
        } finally {
            busy = false
        }
    }
}
