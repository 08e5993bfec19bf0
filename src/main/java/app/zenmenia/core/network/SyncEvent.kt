/*
 * Gson maps each sync operation to and from snake_case JSON through these fields. Only op and id
 * are declared non-null; every other field is nullable, so any of them may be absent from a given
 * event.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

/**
 * The same shape serves events sent in a push and events received in a pull.
 */
data class SyncEvent(
    @field:SerializedName("op")         val op: String,
    @field:SerializedName("id")         val id: String,
    @field:SerializedName("text")        val text: String?,
    @field:SerializedName("replacement") val replacement: String?,
    @field:SerializedName("name")        val name: String?,
    @field:SerializedName("content")    val content: String?,
    @field:SerializedName("timestamp")   val timestamp: String?,
    @field:SerializedName("event_id")    val eventId: String?,
    @field:SerializedName("is_auto_learned") val isAutoLearned: Boolean? = null,
)
