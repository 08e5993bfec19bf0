package app.settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The last target language chosen in this process, for parts that follow it live. */
object LanguageEvents {
    /**
     * Null until a language is chosen in this process; not persisted.
     */
    private val mutableTargetLanguage = MutableStateFlow<String?>(null)
    val targetLanguage: StateFlow<String?> = mutableTargetLanguage.asStateFlow()

    fun notifyTargetLanguageChanged(language: String) {
        // Choosing the same language again does not re-emit: StateFlow skips equal values.
        mutableTargetLanguage.value = language
    }
}
