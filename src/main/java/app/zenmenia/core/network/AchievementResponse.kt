/*
 * Gson model of one achievement, mapped from the server's JSON keys.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class AchievementResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("unlocked") val unlocked: Boolean,
)
