package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

/**
 * The session token that authenticates every later request.
 */
data class AuthResponse(
    @SerializedName("session_token") val sessionToken: String,
)
