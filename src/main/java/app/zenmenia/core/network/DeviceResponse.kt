package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

/**
 * One signed-in device of the user; the id is the one that revoking takes.
 */
data class DeviceResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("platform") val platform: String,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("last_seen_at") val lastSeenAt: String?,
)
