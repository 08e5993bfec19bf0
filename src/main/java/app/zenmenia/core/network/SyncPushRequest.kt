/*
 * Wraps the outgoing sync events in a single JSON "events" array for a push.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class SyncPushRequest(
    @field:SerializedName("events") val events: List<SyncEvent>,
)
