/*
 * Push reply giving the count of applied events and a nullable last event id.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class SyncPushResponse(
    @field:SerializedName("applied")       val applied: Int,
    @field:SerializedName("last_event_id") val lastEventId: Long?,
)
