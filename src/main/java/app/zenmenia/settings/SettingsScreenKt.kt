package app.zenmenia.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.zenmenia.core.model.Language
import app.zenmenia.keyboard.KeyboardTone
import bridge.JvmCompose
import k2.K_2
import midatix.ScreenContent

/** The settings screen: languages, tone, translation, app language and session timeout (ScreenContent kind 1); Back calls [onBack]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    viewModel: SettingsViewModel = viewModel(factory = K_2.y(LocalViewModelStoreOwner.current!!, currentComposer)),
) {
    // Each setting is collected as State, so a change recomposes the content drawn under the top
    // bar.
    val content = ScreenContent(
        viewModel.selectedLanguages.collectAsState(), viewModel, viewModel.tone.collectAsState(), viewModel.tones.collectAsState(),
        viewModel.translateMode.collectAsState(), viewModel.translationLanguage.collectAsState(), viewModel.appLanguage.collectAsState(),
        viewModel.sessionTimeoutMinutes.collectAsState(),
    )
    // The scaffold's inner padding is passed to the content so that it clears the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = SettingsComposableSingletons.title,
                navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
            )
        },
    ) { padding -> content.invoke(padding, currentComposer, 0) }
}

/**
 * The file class of SettingsScreen.kt: [sourceLanguages] (keyboard.StateSetterAction reads it) and the settings screen's sections, which
 * midatix.ScreenContent kind 1 calls with a hand-passed composer. Each choice is a chip; the selected ones are marked.
 */
@OptIn(ExperimentalLayoutApi::class)
object SettingsScreenKt {
    /** The languages the settings screen offers for dictation: every [Language], AUTO first. */
    @JvmField
    val sourceLanguages: ArrayList<Language> = ArrayList(Language.entries)

    /** The app languages offered: the system's ("") and the app's translations. */
    private val appLanguages = listOf("" to "System default", "en" to "English", "uk" to "Українська")

    /**
     * The fixed timeout choices, in minutes; "Off" (null) is offered separately.
     */
    internal val sessionTimeouts = listOf(5, 15, 30, 60)

    /** Dictation languages: each chip toggles its language through [onToggle]. */
    @JvmStatic
    fun languageSection(selected: Set<*>?, onToggle: (Any?) -> Unit, composer: Composer, changed: Int) = JvmCompose.draw(composer) {
        Section(SettingsComposableSingletons.languagesLabel) {
            // A null selection counts as empty, so every chip shows as unselected.
            for (language in sourceLanguages) Choice(displayName(language), selected.orEmpty().contains(language)) { onToggle(language) }
        }
    }

    /** The formatting tone, one of the server's [options] (KeyboardTone); [onSelect] takes its id. */
    @JvmStatic
    fun toneSection(tone: String?, options: List<*>?, onSelect: (String) -> Unit, composer: Composer, changed: Int) = JvmCompose.draw(composer) {
        Section(SettingsComposableSingletons.toneFieldLabel) {
            // Entries that aren't KeyboardTone are skipped; a tone id that matches no option
            // leaves every chip unselected.
            for (option in options.orEmpty().filterIsInstance<KeyboardTone>()) Choice(option.name, option.id == tone) { onSelect(option.id) }
        }
    }

    /** Translation: the switch, and the target language when it is on. */
    @JvmStatic
    fun translateSection(enabled: Boolean, target: Language?, onToggle: (Boolean) -> Unit, onTarget: (Language) -> Unit, composer: Composer,
                         changed: Int) = JvmCompose.draw(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                SettingsComposableSingletons.translateLabel()
                // The switch only reports changes through onToggle; the caller holds the state and
                // passes it back as enabled.
                Switch(enabled, onToggle, Modifier.padding(start = 16.dp))
            }
            // The target choices appear only while translation is switched on.
            if (enabled) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // AUTO is left out because it can't be a translation target; each choice is
                    // prefixed with "→ ".
                    for (language in sourceLanguages - Language.AUTO) {
                        Choice("→ " + displayName(language), language == target) { onTarget(language) }
                    }
                }
            }
        }
    }

    /** The app's language; "" follows the system. */
    @JvmStatic
    fun appLanguageSection(code: String?, onSelect: (String) -> Unit, composer: Composer, changed: Int) = JvmCompose.draw(composer) {
        Section(SettingsComposableSingletons.appLanguageLabel) {
            // A null code counts as "", so it selects System default.
            for ((value, name) in appLanguages) Choice(name, value == code.orEmpty()) { onSelect(value) }
        }
    }

    /** The session timeout in minutes, set with [onSet] or cleared ("Off") with [onClear]. */
    @JvmStatic
    fun sessionSection(minutes: Int?, onSet: (Int) -> Unit, onClear: () -> Unit, composer: Composer, changed: Int) = JvmCompose.draw(composer) {
        Section(SettingsComposableSingletons.sessionFieldLabel) {
            // Off is selected exactly when minutes is null; a stored value outside the list leaves
            // every chip unselected.
            Choice("Off", minutes == null, onClear)
            for (value in sessionTimeouts) Choice("$value min", value == minutes) { onSet(value) }
        }
    }

    /**
     * The enum name in title case, e.g. AUTO becomes Auto.
     */
    private fun displayName(language: Language) = language.name.lowercase().replaceFirstChar { it.uppercase() }

    /**
     * A title above a wrapping row of choices, both spaced 8dp apart.
     */
    @Composable
    private fun Section(title: @Composable () -> Unit, choices: @Composable () -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            title()
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { choices() }
        }
    }

    /**
     * The chip only shows the selection state; onClick decides what actually changes.
     */
    @Composable
    private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) =
        FilterChip(selected, onClick, { Text(label, style = MaterialTheme.typography.labelLarge) })
}
