/*
 * Declares the DataStore preference keys used by SettingsManager. They are grouped by value type
 * into four holders, plus SettingsKeys for the session timeout. Each getter returns the same key
 * object on every call.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The DataStore keys of SettingsManager: one key, under its own name, per setting.

object KeyboardStringSettings {
    /**
     * DataStore matches a key by its name, so these strings are the stored identities. Renaming
     * one leaves values saved under the old name unread.
     */
    private val SELECTED_LANGUAGES = stringPreferencesKey("selected_languages")
    private val TARGET_LANGUAGE = stringPreferencesKey("target_language")
    private val INSTALL_ID = stringPreferencesKey("install_id")
    private val KEYBOARD_LAYOUT = stringPreferencesKey("keyboard_layout")
    private val SPEECH_LANGUAGE = stringPreferencesKey("speech_language")
    private val TRANSLATION_LANGUAGE = stringPreferencesKey("translation_language")
    private val APP_LANGUAGE = stringPreferencesKey("app_language")
    private val PENDING_SESSION_STATS = stringPreferencesKey("pending_session_stats")

    /**
     * These getters only expose the private keys above; a new key built with the same name and
     * type would reach the same entry.
     */
    fun getSelectedLanguages(): Preferences.Key<String> = SELECTED_LANGUAGES
    fun getTargetLanguage(): Preferences.Key<String> = TARGET_LANGUAGE
    fun getInstallId(): Preferences.Key<String> = INSTALL_ID
    fun getKeyboardLayout(): Preferences.Key<String> = KEYBOARD_LAYOUT
    fun getSpeechLanguage(): Preferences.Key<String> = SPEECH_LANGUAGE
    fun getTranslationLanguage(): Preferences.Key<String> = TRANSLATION_LANGUAGE
    fun getAppLanguage(): Preferences.Key<String> = APP_LANGUAGE
    fun getPendingSessionStats(): Preferences.Key<String> = PENDING_SESSION_STATS
}

object KeyboardIntSettings {
    /**
     * This is the only Int setting in these holders apart from the session timeout in
     * SettingsKeys.
     */
    private val THEME = intPreferencesKey("theme")

    fun getTheme(): Preferences.Key<Int> = THEME
}

object KeyboardBooleanSettings {
    /**
     * A missing boolean key reads as null, so each reader supplies its own default.
     */
    private val TRANSLATE_MODE = booleanPreferencesKey("translate_mode")
    private val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")

    fun getTranslateMode(): Preferences.Key<Boolean> = TRANSLATE_MODE
    fun getOnboardingCompleted(): Preferences.Key<Boolean> = ONBOARDING_COMPLETED
}

object KeyboardLongSettings {
    /**
     * These Long settings are kept under three separate names, so they never overwrite each other.
     */
    private val LAST_SYNC_TIME = longPreferencesKey("last_sync_time")
    private val LAST_SHOWN_TIME = longPreferencesKey("last_shown_time")
    private val LAST_TIME = longPreferencesKey("last_time")

    fun getLastSyncTime(): Preferences.Key<Long> = LAST_SYNC_TIME
    fun getLastShownTime(): Preferences.Key<Long> = LAST_SHOWN_TIME
    fun getLastTime(): Preferences.Key<Long> = LAST_TIME
}

/**
 * Unlike the holders above, this key is a public val with no getter. Its name differs from all the
 * other keys, so removing it leaves every other setting in place.
 */
object SettingsKeys {
    /** The session timeout, which clearing removes. */
    val CLEARED_KEY: Preferences.Key<Int> = intPreferencesKey("session_timeout_minutes")
}
