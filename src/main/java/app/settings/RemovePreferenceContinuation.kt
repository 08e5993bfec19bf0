/*
 * Deletes CLEARED_KEY from preferences being edited. A missing key changes nothing.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences

suspend fun removePreference(preferences: MutablePreferences) {
    preferences.remove(SettingsKeys.CLEARED_KEY)
}
