/*
 * One heatmap day: the date as text plus that day's word and session counts.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class HeatmapEntry(
    @SerializedName("date") val date: String,
    @SerializedName("words") val words: Int,
    @SerializedName("sessions") val sessions: Int,
)
