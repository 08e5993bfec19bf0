/*
 * Tracks the user's Pro subscription as a StateFlow by combining Google Play Billing results with
 * checks against the backend. Construction opens the billing connection. On success it caches the
 * subscription product details and then reconciles existing purchases with the server. Purchases
 * made through launchPurchaseFlow arrive at the client listener, which verifies each one on an IO
 * coroutine. Whichever step finishes last sets the state. When the server fails, a purchase that
 * Play reports is shown as Pro with no expiry. launchPurchaseFlow and getProductPrice return
 * nothing useful until loadProducts has filled the cache.
 */
package app.zenmenia.subscription

import android.app.Activity
import android.content.Context
import android.util.Log
import app.zenmenia.core.network.GooglePlayVerifyRequest
import app.zenmenia.core.network.ZenmeniaApi
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Wraps the Google Play Billing flows for the Pro subscription (monthly and
 * yearly). Loads product details, launches the purchase dialog and verifies
 * purchases with the backend via [ZenmeniaApi].
 */
class SubscriptionManager(
    context: Context,
    private val api: ZenmeniaApi,
) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Stays NotLoading until the setup callback, a purchase result or a reconciliation replaces
     * it.
     */
    private val _state = MutableStateFlow<SubscriptionState>(SubscriptionState.NotLoading)
    val state: StateFlow<SubscriptionState> = _state.asStateFlow()

    // Product details cache, filled by loadProducts.
    private val productDetails = mutableMapOf<String, ProductDetails>()

    @Volatile private var connected = false

    /**
     * Holds the token and product of a purchase whose backend verification threw. It is kept until
     * processPendingVerification succeeds.
     */
    private var pendingVerification: PendingVerification? = null

    /**
     * The listener receives the results of launchBillingFlow. Only purchases in the PURCHASED
     * state are verified, so pending ones are skipped here.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // The purchases list may be null even when the result is OK, hence the safe
                    // call. Each purchased item gets its own coroutine, so several verifications
                    // can race to set the state.
                    purchases?.forEach { purchase ->
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // Runs on the IO scope because verification makes network calls.
                            scope.launch {
                                try {
                                    verifyPurchase(purchase)
                                } catch (e: Exception) {
                                    // Verification failed — store token for retry, but keep
                                    // local state as pro since Google Play confirmed the purchase.
                                    pendingVerification = PendingVerification(
                                        purchaseToken = purchase.purchaseToken,
                                        productId = purchase.products.firstOrNull()
                                            ?: "zenmenia_pro_monthly",
                                    )
                                    // The state stays Pro with a null expiry, and the stored token
                                    // lets processPendingVerification retry later.
                                    _state.value = SubscriptionState.Pro(
                                        productId = purchase.products.firstOrNull()
                                            ?: "zenmenia_pro_monthly",
                                        expiresAt = null,
                                    )
                                    Log.w(TAG, "purchaseListener: verification failed, trusting local purchase", e)
                                }
                            }
                        }
                    }
                }
                // A cancelled purchase dialog resets the state rather than reporting an error.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    // User backed out — stay in NotLoading, no error displayed.
                    _state.value = SubscriptionState.NotLoading
                }
                else -> {
                    // When debugMessage is null, the message carries the raw code; for example, a
                    // response code of 6 yields "Purchase failed (6)". Retryable is set so the UI
                    // can offer another attempt.
                    _state.value = SubscriptionState.Error(
                        message = billingResult.debugMessage
                            ?: "Purchase failed (${billingResult.responseCode})",
                        retryable = true,
                    )
                }
            }
        }
        .enablePendingPurchases()
        .build()

    init {
        // startConnection is asynchronous, and the state remains NotLoading until one of these
        // callbacks runs.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                if (connected) {
                    // Products load before purchases are checked, one after the other in a single
                    // coroutine, so the price cache is filled first.
                    scope.launch {
                        loadProducts()
                        checkExistingPurchases()
                    }
                } else {
                    // Setup failures surface the library's debug message directly.
                    _state.value = SubscriptionState.Error(billingResult.debugMessage, retryable = true)
                }
            }

            // Marks the client unusable and reports a retryable error.
            override fun onBillingServiceDisconnected() {
                connected = false
                _state.value = SubscriptionState.Error("Billing service disconnected", retryable = true)
            }
        })
    }

    // ------------------------------------------------------------
    //  Public surface
    // ------------------------------------------------------------

    /** Load product details from Play Store. */
    suspend fun loadProducts() {
        // Both product IDs are requested as subscriptions in a single query.
        val query = QueryProductDetailsParams.newBuilder()
            .setProductList(
                PRODUCT_IDS.map { id ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(ProductType.SUBS)
                        .build()
                },
            )
            .build()

        val details = billingClient.queryProductDetails(query)
        if (details.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Entries are added or replaced by productId. On a failed query the cache is left
            // unchanged, and products missing from a later response keep their earlier entries.
            details.productDetailsList?.forEach { pd ->
                productDetails[pd.productId] = pd
            }
            Log.d(TAG, "loadProducts: loaded ${productDetails.size} products")
        } else {
            Log.w(TAG, "loadProducts failed: ${details.billingResult.debugMessage}")
        }
    }

    /** Acknowledge a purchase with Google Play. */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        // Skipping purchases that are already acknowledged makes repeated calls harmless.
        if (purchase.isAcknowledged) return

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val result = billingClient.acknowledgePurchase(params)
        // Failure is only logged and not thrown, so callers cannot tell whether acknowledgement
        // happened.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only the first 8 characters of the token are logged.
            Log.d(TAG, "acknowledgePurchase: success for token=${purchase.purchaseToken.take(8)}…")
        } else {
            Log.w(
                TAG,
                "acknowledgePurchase: failed code=${result.responseCode} msg=${result.debugMessage}",
            )
        }
    }

    /** Check existing purchases and sync the subscription state with the server. */
    suspend fun checkExistingPurchases() {
        // Queries the subscription purchases that Play holds for the signed-in account.
        val result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(ProductType.SUBS)
                .build(),
        )

        // The first purchase that is not PENDING wins, so when several exist, the order of
        // purchasesList decides which one is used.
        val activePurchase = result.purchasesList.firstOrNull { purchase ->
            purchase.purchaseState != Purchase.PurchaseState.PENDING
        }

        if (activePurchase == null) {
            // No local purchase — the server alone decides.
            try {
                val serverSub = api.getSubscription()
                // With no local purchase, a server plan of "pro" gives Pro, with the server's
                // source, or "server", as the product ID.
                _state.value = if (serverSub.plan == "pro") {
                    Log.d(TAG, "checkExistingPurchases: pro from server (no local purchase)")
                    SubscriptionState.Pro(
                        productId = serverSub.source ?: "server",
                        expiresAt = serverSub.currentPeriodEnd,
                    )
                } else {
                    SubscriptionState.Free
                }
            } catch (e: Exception) {
                Log.w(TAG, "checkExistingPurchases: server check failed, defaulting to free", e)
                // An unreachable server with no local purchase falls back to Free.
                _state.value = SubscriptionState.Free
            }
            return
        }

        // Local purchase found — confirm it with the backend; if the server
        // can't be reached, trust the local purchase.
        try {
            val serverSub = api.getSubscription()
            // The server says free but Play has a purchase. Sending the token again lets
            // verifyPurchase set the state itself.
            if (serverSub.plan != "pro") {
                Log.d(TAG, "checkExistingPurchases: server says free but local has purchase, re-verifying")
                verifyPurchase(activePurchase)
                return
            }
            val productId = activePurchase.products.firstOrNull()
                ?: "zenmenia_pro_monthly"
            // The state is set before acknowledging, so a failed acknowledgement still leaves the
            // user Pro.
            _state.value = SubscriptionState.Pro(productId = productId, expiresAt = serverSub.currentPeriodEnd)
            acknowledgePurchase(activePurchase)
            Log.d(TAG, "checkExistingPurchases: server confirmed pro")
        } catch (e: Exception) {
            // This catch handles failures from getSubscription and from the verifyPurchase call
            // above.
            Log.w(TAG, "checkExistingPurchases: server check failed, trusting local purchase", e)
            _state.value = SubscriptionState.Pro(
                productId = activePurchase.products.firstOrNull() ?: "zenmenia_pro_monthly",
                expiresAt = null,
            )
        }
    }

    /** Get the formatted price for a product ID. Returns null if products haven't loaded yet. */
    fun getProductPrice(productId: String): String? {
        // Takes the first offer's first pricing phase. For an offer that starts with a trial
        // phase, that is the trial's price rather than the recurring one.
        return productDetails[productId]
            ?.subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull()
            ?.formattedPrice
    }

    /**
     * Retry verification for a previously failed purchase.
     */
    suspend fun processPendingVerification() {
        // Returns at once when nothing has been stored.
        val pending = pendingVerification ?: return
        try {
            val result = api.verifyGooglePlayPurchase(
                GooglePlayVerifyRequest(
                    purchaseToken = pending.purchaseToken,
                    productId = pending.productId,
                ),
            )
            // Any successful response sets Pro; result.plan is only logged.
            _state.value = SubscriptionState.Pro(
                productId = pending.productId,
                expiresAt = result.expiresAt,
            )
            // Cleared only on success, so a failed retry keeps the token for the next attempt.
            pendingVerification = null
            Log.d(TAG, "processPendingVerification: verified — plan=${result.plan}")
        } catch (e: Exception) {
            Log.w(TAG, "processPendingVerification: verification failed", e)
            // Keep pending token for manual retry.
        }
    }

    /**
     * Does nothing but log if the product is not cached yet or has no offer. Otherwise it uses the
     * first offer's token.
     */
    fun launchPurchaseFlow(activity: Activity, productId: String) {
        val details = productDetails[productId] ?: run {
            Log.w(TAG, "purchase: product not found — $productId")
            return
        }

        val offerToken = details.subscriptionOfferDetails
            ?.firstOrNull()
            ?.offerToken
            ?: run {
                Log.w(TAG, "purchase: no offer token for $productId")
                return
            }

        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build(),
                ),
            )
            .build()
        // The outcome arrives later through the purchases listener, not through this call.
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * checkExistingPurchases catches server errors itself, so a failure here comes mainly from the
     * billing query. Success(true) means the state ended as Pro.
     */
    suspend fun restorePurchases(): Result<Boolean> {
        return try {
            checkExistingPurchases()
            val hasPro = _state.value is SubscriptionState.Pro
            Result.success(hasPro)
        } catch (e: Exception) {
            Log.w(TAG, "restorePurchases: failed", e)
            Result.failure(e)
        }
    }

    // ------------------------------------------------------------
    //  Verification
    // ------------------------------------------------------------

    private suspend fun verifyPurchase(purchase: Purchase) {
        // A purchase with no product IDs leaves the state unchanged.
        val productId = purchase.products.firstOrNull()
            ?: return // no product in purchase — skip verification

        try {
            val result = api.verifyGooglePlayPurchase(
                GooglePlayVerifyRequest(
                    purchaseToken = purchase.purchaseToken,
                    productId = productId,
                ),
            )
            // Any plan other than "pro" sets Free, even though Play reported the purchase.
            if (result.plan == "pro") {
                _state.value = SubscriptionState.Pro(
                    productId = productId,
                    expiresAt = result.expiresAt,
                )
                // The purchase is acknowledged only after the server confirms pro. Play refunds
                // subscriptions that stay unacknowledged for three days.
                acknowledgePurchase(purchase)
                Log.d(TAG, "verifyPurchase: verified pro, expires=${result.expiresAt}")
            } else {
                _state.value = SubscriptionState.Free
                Log.d(TAG, "verifyPurchase: server returned free")
            }
        } catch (e: Exception) {
            // Verification failed — trust the local purchase but mark as pro.
            Log.w(TAG, "verifyPurchase: failed, trusting local purchase", e)
            // Server errors are swallowed here, so callers see a Pro state with a null expiry
            // rather than an exception.
            _state.value = SubscriptionState.Pro(
                productId = productId,
                expiresAt = null,
            )
        }
    }

    companion object {
        private const val TAG = "SubscriptionManager"

        /**
         * Public so that other code can iterate the same IDs that the product query uses.
         */
        val PRODUCT_IDS = listOf("zenmenia_pro_monthly", "zenmenia_pro_yearly")
    }
}
