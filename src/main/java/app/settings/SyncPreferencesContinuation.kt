package app.settings

import kotlinx.coroutines.flow.first

suspend fun SettingsManager.syncPreferences() {
        // Схрон у локальні префи для швидкого доступу з клавіатури
        prefs.saveToneId(translationLanguage.first())
        prefs.prefs.edit().putBoolean("translate_mode", translateMode.first()).apply()
        prefs.saveTargetLanguage(targetLanguage.first())
        prefs.saveSelectedLanguages(selectedLanguages.first())
    }
