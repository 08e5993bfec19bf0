package engine

import app.zenmenia.core.data.db.dao.DictionaryDao

/** Applies the user's dictionary replacements to transcribed text. */
class ReplacementEngine(val dictionaryDao: DictionaryDao) {
    /** Each entry with a replacement replaces its text where it stands as a whole word, in any case. */
    suspend fun apply(text: String): String = dictionaryDao.getAll().fold(text) { result, entry ->
        val replacement = entry.replacement ?: return@fold result
        // The lookarounds let entries that begin or end with a symbol still match. Both text and
        // replacement are literal, and each entry works on the previous entry's result.
        Regex("(?<!\\w)" + Regex.escape(entry.text) + "(?!\\w)", RegexOption.IGNORE_CASE)
            .replace(result, Regex.escapeReplacement(replacement))
    }
}
