package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

/**
 * One day of the words-per-minute chart.
 */
data class ChartPoint(
    @SerializedName("date") val date: String,
    @SerializedName("wpm") val wpm: Double,
)
