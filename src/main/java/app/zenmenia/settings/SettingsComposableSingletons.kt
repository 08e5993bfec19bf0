/*
 * Holds the settings screen's title and section-title composables as object fields, created once
 * and reused on every recomposition.
 */
package app.zenmenia.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The settings screen's fixed texts (ComposableSingletons of SettingsScreen.kt): the section titles and the screen's title. */
object SettingsComposableSingletons {
    /**
     * Passed directly to TopAppBar as its title slot, with the bar's default text style.
     */
    @JvmField val title: @Composable () -> Unit = { Text("Settings") }
    /**
     * Each section title uses titleMedium.
     */
    @JvmField val languagesLabel: @Composable () -> Unit = { Text("Dictation languages", style = MaterialTheme.typography.titleMedium) }
    @JvmField val toneFieldLabel: @Composable () -> Unit = { Text("Tone", style = MaterialTheme.typography.titleMedium) }
    @JvmField val translateLabel: @Composable () -> Unit = { Text("Translate", style = MaterialTheme.typography.titleMedium) }
    @JvmField val appLanguageLabel: @Composable () -> Unit = { Text("App language", style = MaterialTheme.typography.titleMedium) }
    @JvmField val sessionFieldLabel: @Composable () -> Unit = { Text("Session timeout", style = MaterialTheme.typography.titleMedium) }
}
