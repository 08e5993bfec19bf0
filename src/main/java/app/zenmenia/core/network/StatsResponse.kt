/*
 * Aggregate stats parsed by Gson: word total, average and best words-per-minute, session count and
 * streak, plus optional chart points and gamification data.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class StatsResponse(
    @SerializedName("total_words") val totalWords: Int,
    @SerializedName("avg_wpm") val avgWpm: Double,
    @SerializedName("best_wpm") val bestWpm: Double,
    @SerializedName("sessions") val sessions: Int,
    @SerializedName("streak") val streak: Int,
    @SerializedName("chart") val chart: List<ChartPoint>?,
    @SerializedName("gamification") val gamification: GamificationResponse?
)
