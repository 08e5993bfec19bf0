package app.zenmenia.core.network

import G4.b_2

/**
 * Expiry is nullable, so a plan may come back without an end time.
 */
data class GooglePlayVerifyResponse(
    @b_2("plan") val plan: String,
    @b_2("status") val status: String,
    @b_2("expires_at") val expiresAt: String?,
)
