/*
 * Returns the subscription screen body for a scaffold: a scrolling column, spaced 16 dp apart,
 * with usage stats when present, the plan banner, a divider, the feature comparison and, unless
 * the state is Pro, the purchase controls. Each State's value is read inside the lambda, so the
 * body follows changes to usage, subscription state and the processing flag.
 */
package U2

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zenmenia.core.network.WordUsageResponse
import app.zenmenia.subscription.SubscriptionState

/**
 * innerPadding is applied before verticalScroll and the 16 dp padding after it, so the scaffold
 * insets stay fixed while the 16 dp margin scrolls with the content.
 */
fun subscriptionScreenContent(
    monthlyPrice: String?,
    yearlyPrice: String?,
    activity: Activity?,
    billingService: BillingService,
    isProcessing: MutableState<Boolean>,
    subscriptionState: State<SubscriptionState>,
    wordUsage: State<WordUsageResponse?>,
): @Composable (innerPadding: PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Usage stats (shown if available from API)
        if (wordUsage.value != null) {
            UsageSection(wordUsage.value!!)
        }

        CurrentPlanBanner(subscriptionState.value)

        HorizontalDivider()

        FeatureComparisonSection()

        // Purchase controls are hidden while a subscription is Pro; every other state shows
        // them.
        if (subscriptionState.value !is SubscriptionState.Pro) {
            // Purchase taps do nothing when activity is null; restore sets isProcessing before
            // calling restorePurchases so the button shows its spinner; isPro is false because
            // this branch runs only for non-Pro states.
            PurchaseSection(
                monthlyPrice,
                yearlyPrice,
                onPurchaseMonthly = { activity?.let { billingService.purchase(it, "zenmenia_pro_monthly") } },
                onPurchaseYearly = { activity?.let { billingService.purchase(it, "zenmenia_pro_yearly") } },
                isPro = false,
                restoring = isProcessing.value,
                onRestore = {
                    isProcessing.value = true
                    billingService.restorePurchases()
                },
            )
        }
    }
}
