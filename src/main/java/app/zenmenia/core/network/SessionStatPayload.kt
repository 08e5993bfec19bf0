/*
 * One session's word count and duration in milliseconds, tagged with a client_id and a recorded_at
 * string for Gson serialization.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class SessionStatPayload(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("word_count") val wordCount: Int,
    @SerializedName("duration_ms") val durationMs: Long,
    @SerializedName("recorded_at") val recordedAt: String
)
