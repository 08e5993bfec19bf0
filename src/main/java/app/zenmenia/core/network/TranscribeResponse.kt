/*
 * Gson maps a transcription result here: the final text is required, while the raw text, provider
 * and latency in milliseconds are nullable.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class TranscribeResponse(
    @field:SerializedName("text")       val text: String,
    @field:SerializedName("raw_text")   val rawText: String?,
    @field:SerializedName("provider")   val provider: String?,
    @field:SerializedName("latency_ms") val latencyMs: Long?,
)
