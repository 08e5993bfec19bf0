/*
 * Immutable dictionary entry with optional replacement text; its creation time defaults to
 * construction time in epoch milliseconds.
 */
package app.zenmenia.core.data.db.entity

data class DictionaryEntryEntity(
    val id: String,
    val text: String,
    val replacement: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val isAutoLearned: Boolean = false
)
