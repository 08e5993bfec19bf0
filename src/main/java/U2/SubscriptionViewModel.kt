package U2

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.network.WordUsageResponse
import app.zenmenia.core.network.ZenmeniaApi
import app.zenmenia.subscription.SubscriptionManager
import app.zenmenia.subscription.SubscriptionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The subscription screen's view model: the plan, the month's usage, purchase and restore. */
class SubscriptionViewModel(
    val subscriptionManager: SubscriptionManager,
    private val api: ZenmeniaApi,
) : ViewModel() {
    val subscriptionState: StateFlow<SubscriptionState> = subscriptionManager.state

    /**
     * Null until the first fetch ends, and it stays null if that fetch fails.
     */
    val usage = MutableStateFlow<WordUsageResponse?>(null)

    /** The last restore's outcome until the screen has shown it. */
    val purchaseResult = MutableStateFlow<PurchaseResult?>(null)

    init {
        // Fetched once at creation. Any failure is swallowed, which leaves usage null with no
        // retry.
        viewModelScope.launch { usage.value = runCatching { api.getUsage() }.getOrNull() }
    }

    /**
     * Purchases never touch purchaseResult; only restores set it.
     */
    fun purchase(activity: Activity, productId: String) = subscriptionManager.launchPurchaseFlow(activity, productId)

    fun restorePurchases() {
        viewModelScope.launch {
            // This replaces any result not yet shown. A failure with no message becomes "Restore
            // failed".
            purchaseResult.value = subscriptionManager.restorePurchases().fold(
                { pro -> if (pro) PurchaseResult.Restored else PurchaseResult.NoPurchases },
                { e -> ErrorState(e.message ?: "Restore failed") },
            )
        }
    }
}

/** The restore flow's holder of results ([purchaseResult]) is the screen's view model. */
typealias BillingService = SubscriptionViewModel

/** What a restore found: shown once as a snackbar (the error case is [ErrorState]). */
sealed interface PurchaseResult {
    data object Restored : PurchaseResult

    data object NoPurchases : PurchaseResult
}

/** A row of the plan comparison: whether the Free and the Pro plan include [label]. */
data class PlanFeature(val label: String, val inFree: Boolean, val inPro: Boolean)
