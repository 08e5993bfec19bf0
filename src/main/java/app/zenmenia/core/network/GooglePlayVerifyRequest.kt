/*
 * Body for verifyGooglePlayPurchase, carrying the store purchase token and product id.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class GooglePlayVerifyRequest(
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("product_id") val productId: String,
)
