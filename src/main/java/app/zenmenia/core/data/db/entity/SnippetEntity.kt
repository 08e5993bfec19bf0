/*
 * Immutable named snippet; its creation time defaults to construction time in milliseconds.
 */
package app.zenmenia.core.data.db.entity

data class SnippetEntity(
    val id: String,
    val name: String,
    val content: String,
    val localOnly: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
