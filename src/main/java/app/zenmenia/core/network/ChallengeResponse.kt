/*
 * Gson model of the daily challenge; DailyChallengeCard divides progress by target.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class ChallengeResponse(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String,
    @SerializedName("progress") val progress: Int,
    @SerializedName("target") val target: Int,
)
