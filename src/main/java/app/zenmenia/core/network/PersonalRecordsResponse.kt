/*
 * Gson-parsed best records: a Double best_wpm, the longest session in milliseconds and the highest
 * single-day word count.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class PersonalRecordsResponse(
    @SerializedName("best_wpm") val bestWpm: Double,
    @SerializedName("longest_session_ms") val longestSessionMs: Long,
    @SerializedName("most_words_day") val mostWordsDay: Int
)
