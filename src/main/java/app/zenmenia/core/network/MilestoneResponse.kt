/*
 * Carries one milestone parsed by Gson: an id, a name, a total_words count and a Double progress
 * value.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class MilestoneResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("total_words") val totalWords: Int,
    @SerializedName("progress") val progress: Double
)
