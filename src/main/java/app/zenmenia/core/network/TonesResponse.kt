package app.zenmenia.core.network

import app.zenmenia.keyboard.KeyboardTone
import com.google.gson.annotations.SerializedName

/**
 * The tones the server offers for formatting; the keyboard caches this list as JSON.
 */
data class TonesResponse(
    @SerializedName("tones") val tones: List<KeyboardTone>,
)
