package callbacks

import androidx.compose.runtime.State
import app.zenmenia.core.model.Language
import app.zenmenia.settings.SettingsViewModel

/** Merged one-argument callbacks; kind 4 is the settings screen's language toggle: the chosen language joins or leaves the selected set. */
class BoundCallback(val kind: Int, private val viewModel: SettingsViewModel, private val selected: State<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(language: Any?) {
        val current = selected.value as Set<Language>
        // Toggles membership: a selected language is removed and any other is added, and either
        // way the whole new set is saved.
        viewModel.saveSelectedLanguages(if (language in current) current - language as Language else current + language as Language)
    }
}
