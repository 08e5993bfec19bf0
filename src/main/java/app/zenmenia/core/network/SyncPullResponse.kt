/*
 * Gson maps a pull reply to a batch of sync events plus a nullable last event id.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class SyncPullResponse(
    @field:SerializedName("events") val events: List<SyncEvent>,
    @field:SerializedName("last_event_id") val lastEventId: Long?,
)
