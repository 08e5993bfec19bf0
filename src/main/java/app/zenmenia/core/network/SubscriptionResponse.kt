/*
 * Subscription state parsed by Gson: plan is declared non-null, while source, status, the
 * period-end string and the cancel-at-period-end flag are nullable.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    @SerializedName("plan") val plan: String,
    @SerializedName("source") val source: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("current_period_end") val currentPeriodEnd: String?,
    @SerializedName("cancel_at_period_end") val cancelAtPeriodEnd: Boolean?
)
