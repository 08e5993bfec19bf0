/*
 * Describes a rank parsed by Gson; level, name and progress are declared non-null, while icon and
 * the next rank name are nullable.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class RankResponse(
    @SerializedName("level") val level: Int,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("progress") val progress: Double,
    @SerializedName("next_rank_name") val nextRankName: String?
)
