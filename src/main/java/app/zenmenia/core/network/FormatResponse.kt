/*
 * Gson model of the formatted text the server returns.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class FormatResponse(
    @SerializedName("text") val text: String,
)
