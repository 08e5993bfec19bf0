package app.zenmenia.keyboard

import com.google.gson.annotations.SerializedName

/**
 * A formatting tone offered by the server; the keyboard reads the cached list of these.
 */
data class KeyboardTone(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
)
