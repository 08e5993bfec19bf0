package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one DataStore per file name for the process; every SettingsManager shares
 * this "zenmenia_settings" store.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "zenmenia_settings")
