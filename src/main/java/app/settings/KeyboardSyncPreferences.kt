/*
 * Wraps a private SharedPreferences store that the keyboard side reads, with one writer per string
 * setting. apply() queues the disk write while readers in this process see the new value at once.
 * remote keeps a change listener strongly referenced.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class KeyboardSyncPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("zenmenia_keyboard_sync", Context.MODE_PRIVATE)

    fun saveToneId(value: String) {
        prefs.edit().putString("tone_id", value).apply()
    }

    fun saveTargetLanguage(value: String) {
        prefs.edit().putString("target_language", value).apply()
    }

    fun saveSelectedLanguages(value: String) {
        prefs.edit().putString("selected_languages", value).apply()
    }

    var remote: SyncCallback? = null
}

/** The listener of keyboard-side changes, held here because SharedPreferences holds it weakly. */
typealias SyncCallback = SharedPreferences.OnSharedPreferenceChangeListener
