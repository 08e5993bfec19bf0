package app.zenmenia.settings

import app.zenmenia.core.model.Language

/**
 * Stands for the file class of the missing SettingsScreen.kt, holding only what other files read now: [sourceLanguages]
 * (keyboard.StateSetterAction reads it). The settings sections that midatix.ScreenContent calls join this object when written.
 */
object SettingsScreenKt {
    /** The languages the settings screen offers for dictation: every [Language], AUTO first. */
    @JvmField
    val sourceLanguages: ArrayList<Language> = ArrayList(Language.entries)
}
