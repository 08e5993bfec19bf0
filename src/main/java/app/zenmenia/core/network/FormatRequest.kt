/*
 * Gson body of a formatting request: text, tone id, translate flag, target language and dictation
 * languages.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class FormatRequest(
    @SerializedName("text") val text: String,
    @SerializedName("tone_id") val toneId: String,
    @SerializedName("translate") val translate: Boolean,
    @SerializedName("target_language") val targetLanguage: String,
    @SerializedName("languages") val languages: String,
)
