package app.zenmenia.core.network

import G4.b_2

/**
 * Sends the purchase token and product id for the server to check.
 */
data class GooglePlayVerifyRequest(
    @b_2("purchase_token") val purchaseToken: String,
    @b_2("product_id") val productId: String,
)
