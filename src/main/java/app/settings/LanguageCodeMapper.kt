/*
 * Turns a language name, in any case, into its two-letter code. "auto" gives an empty string, and
 * other input comes back trimmed but not lowercased.
 */
package app.settings

object LanguageCodeMapper : (String) -> String {
    override fun invoke(code: String): String = when (code.trim().lowercase()) {
        "german" -> "de"
        "french" -> "fr"
        "spanish" -> "es"
        "english" -> "en"
        "ukrainian" -> "uk"
        "polish" -> "pl"
        "russian" -> "ru"
        "auto" -> ""
        else -> code.trim()
    }
}
