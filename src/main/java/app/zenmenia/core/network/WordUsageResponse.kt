/*
 * Word usage quota reply holding the words used, the limit, and the reset time kept as an unparsed
 * string.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class WordUsageResponse(
    @field:SerializedName("used") val used: Int,
    @field:SerializedName("limit") val limit: Int,
    @field:SerializedName("resets_at") val resetsAt: String,
)
