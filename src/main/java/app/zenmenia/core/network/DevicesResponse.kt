/*
 * Gson wrapper for the server's list of the user's devices.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class DevicesResponse(
    @SerializedName("devices") val devices: List<DeviceResponse>,
)
