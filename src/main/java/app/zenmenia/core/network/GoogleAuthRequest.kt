package app.zenmenia.core.network

import G4.b_2

/**
 * Platform defaults to "android", so callers pass only the token and device id.
 */
data class GoogleAuthRequest(
    @b_2("id_token") val idToken: String,
    @b_2("device_id") val deviceId: String,
    @b_2("platform") val platform: String = "android",
)
