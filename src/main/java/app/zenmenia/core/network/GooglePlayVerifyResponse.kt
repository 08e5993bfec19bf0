/*
 * Result of verifyGooglePlayPurchase: plan and status come as strings, and expiresAt may be null.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class GooglePlayVerifyResponse(
    @SerializedName("plan") val plan: String,
    @SerializedName("status") val status: String,
    @SerializedName("expires_at") val expiresAt: String?,
)
