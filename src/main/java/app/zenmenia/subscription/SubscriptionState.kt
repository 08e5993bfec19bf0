package app.zenmenia.subscription

/** The Pro subscription as far as the app knows it. */
sealed interface SubscriptionState {
    /** Nothing checked yet, or a purchase flow was left. */
    data object NotLoading : SubscriptionState

    /**
     * The app knows of no Pro subscription.
     */
    data object Free : SubscriptionState

    /**
     * expiresAt is nullable, so the UI must handle a Pro state without an end.
     */
    data class Pro(val productId: String, val expiresAt: String?) : SubscriptionState

    /**
     * An error and its message; retryable marks whether trying again can help.
     */
    data class Error(val message: String, val retryable: Boolean) : SubscriptionState
}

/** A purchase that Google Play confirmed and the server has yet to verify. */
data class PendingVerification(val purchaseToken: String, val productId: String)
