package app.zenmenia.settings

import app.settings.SettingsManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.zenmenia.core.network.ZenmeniaApi

import app.zenmenia.core.model.Language

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.gson.Gson

class SettingsViewModel(
    val settingsManager: SettingsManager,
    private val api: ZenmeniaApi,
) : ViewModel() {

    /**
     * Each code maps through Language.fromCode and duplicates collapse in the set. The
     * upstream stays collected for 5 s after the last subscriber leaves, so a short gap such as a
     * configuration change does not restart it. Until the first emission, readers see the
     * Ukrainian and English default.
     */
    val selectedLanguages = settingsManager.selectedLanguages
        .map { set -> set.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { Language.fromCode(it) }.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), setOf(Language.UKRAINIAN, Language.ENGLISH))

    val translationLanguage = settingsManager.targetLanguage
        .map { Language.fromCode(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Language.ENGLISH)
    val speechLanguage = settingsManager.speechLanguage.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val translateMode = settingsManager.translateMode.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val keyboardLayout = settingsManager.keyboardLayout.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "en")
    val keyboardSlot0 = settingsManager.theme.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "none")

    val tone = settingsManager.translationLanguage.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val appLanguage = settingsManager.appLanguage.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val sessionTimeoutMinutes = settingsManager.sessionTimeoutMinutes.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _tones = MutableStateFlow<List<Any>>(emptyList())
    val tones: StateFlow<List<Any>> = _tones.asStateFlow()

    init {
        // Runs once per ViewModel instance and is cancelled with viewModelScope. Until it
        // completes, tones stays empty.
        viewModelScope.launch { fetchToneNames() }
    }

    // Any failure is ignored and the tone list stays as it was.
    private suspend fun fetchToneNames() {
        try {
            val tones = api.getTones().tones
            _tones.value = tones
            // The keyboard reads the tones offline from its preferences.
            settingsManager.prefs.prefs.edit().putString("cached_tones_json", Gson().toJson(tones)).apply()
        } catch (_: Exception) {}
    }

    fun saveSelectedLanguages(values: Set<Language>) {
        // Codes are stored as one comma-joined string, for example "uk,en".
        viewModelScope.launch { settingsManager.setSelectedLanguages(values.joinToString(",") { it.code }) }
    }

    fun setTargetLanguage(language: Language) {
        // Every save runs in viewModelScope, so a write still pending when the ViewModel is
        // cleared is cancelled with it.
        viewModelScope.launch { settingsManager.setTargetLanguage(language.code) }
    }

    fun saveSpeechLanguage(language: Language) {
        viewModelScope.launch { settingsManager.setSpeechLanguage(language.code) }
    }

    fun setTranslateMode(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setTranslateMode(enabled) }
    }

    fun saveKeyboardLayout(layout: String) {
        viewModelScope.launch { settingsManager.setKeyboardLayout(layout) }
    }

    fun saveKeyboardSlot(slot: Int) {
        viewModelScope.launch { settingsManager.setKeyboardSlot(slot) }
    }

    fun setTone(toneId: String) {
        viewModelScope.launch { settingsManager.setTranslationLanguage(toneId) }
    }

    /** Saves the app language and applies it as ZenmeniaApplication applies the saved one at start ("" = the system's). */
    fun setAppLanguage(code: String) {
        viewModelScope.launch { settingsManager.setAppLanguage(code) }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
    }

    fun setSessionTimeoutMinutes(minutes: Int) {
        viewModelScope.launch { settingsManager.setSessionTimeoutMinutes(minutes) }
    }

    fun clearSessionTimeoutMinutes() {
        viewModelScope.launch { settingsManager.clearSessionTimeoutMinutes() }
    }
}
