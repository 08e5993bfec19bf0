/*
 * Body for authGoogle: callers pass token and device id, and platform defaults to "android".
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class GoogleAuthRequest(
    @SerializedName("id_token") val idToken: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("platform") val platform: String = "android",
)
