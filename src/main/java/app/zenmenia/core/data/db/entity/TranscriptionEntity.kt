/*
 * Immutable transcription record with raw, formatted and optional translated text; unless passed,
 * it gets a fresh random UUID id and the current time.
 */
package app.zenmenia.core.data.db.entity

import java.util.UUID

data class TranscriptionEntity(
    val id: String = UUID.randomUUID().toString(),
    val rawText: String,
    val formattedText: String,
    val translatedText: String? = null,
    val sourceLanguage: String = "auto",
    val wasTranslated: Boolean = false,
    val recordingDuration: Long = 0L,
    val createdAt: Long = System.currentTimeMillis()
)
