/*
 * Builds a Compose subscription screen that shows the current plan, a Free-versus-Pro feature
 * table, purchase and restore buttons, and the monthly word usage. SubscriptionScreen collects
 * three flows from the view model: the subscription state, the usage and the purchase result. It
 * looks up the prices of the monthly and yearly products and passes them, with those states, into
 * a Scaffold whose body comes from subscriptionScreenContent. SubscriptionColumn stacks the same
 * building blocks: CurrentPlanBanner, FeatureComparisonSection, PurchaseSection and, when usage is
 * known, UsageSection. Buying goes through viewModel.purchase with an Activity, and restoring sets
 * a saveable flag before calling viewModel.restorePurchases.
 */
package U2

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.zenmenia.core.network.WordUsageResponse
import app.zenmenia.subscription.SubscriptionState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionScreen(
  onBack: () -> Unit,
  viewModel: SubscriptionViewModel = viewModel(),
) {
  // These three values are State holders, not plain values, so a helper that reads .value later
  // sees the latest emission.
  val subscriptionState = viewModel.subscriptionState.collectAsState()
  val usage = viewModel.usage.collectAsState()
  val purchaseResult = viewModel.purchaseResult.collectAsState()
  val context = LocalContext.current
  // This is null when the composition's context is not an Activity. SubscriptionColumn's purchase
  // lambdas then do nothing.
  val activity = context as? Activity

  // Prices are re-read whenever the subscription state changes
  val monthlyPrice = remember(subscriptionState.value) {
    // The product id strings must match the ids passed to viewModel.purchase below. A null price
    // is shown as the loading text in PurchaseSection.
    viewModel.subscriptionManager.getProductPrice("zenmenia_pro_monthly")
  }
  val yearlyPrice = remember(subscriptionState.value) {
    viewModel.subscriptionManager.getProductPrice("zenmenia_pro_yearly")
  }
  val snackbarHostState = remember { SnackbarHostState() }
  // rememberSaveable keeps the restoring flag across configuration changes, so a restore in
  // progress still shows after rotation.
  val restoring = rememberSaveable { mutableStateOf(false) }

  // This effect restarts only when purchaseResult.value changes, and a change cancels the run
  // before it. The block gets the snackbar host, the view model, the result holder and the
  // restoring flag, not copies of their values.
  LaunchedEffect(purchaseResult.value, RestorePurchasesCoroutine(snackbarHostState, viewModel, purchaseResult, restoring))

  // The content lambda receives the Scaffold's inner padding, which keeps the body clear of the
  // top bar.
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text("Subscription") },
        navigationIcon = {
          IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
          }
        },
      )
    },
    snackbarHost = { SnackbarHost(snackbarHostState) },
    content = subscriptionScreenContent(monthlyPrice, yearlyPrice, activity, viewModel, restoring, subscriptionState, usage),
  )
}

/** The idiomatic take of the screen's body; the screen shows the fuller [subscriptionScreenContent], which leaves out the purchase section for Pro. */
@Composable
private fun SubscriptionColumn(
  padding: PaddingValues,
  subscriptionState: SubscriptionState,
  usage: WordUsageResponse?,
  monthlyPrice: String?,
  yearlyPrice: String?,
  activity: Activity?,
  viewModel: SubscriptionViewModel,
  restoring: MutableState<Boolean>,
) {
    // The Scaffold padding comes before verticalScroll and the 16.dp padding after it, so the
    // outer inset stays fixed while the inner margin scrolls with the content.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(padding)
        .verticalScroll(rememberScrollState())
        .padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      // The banner shows Pro only for the Pro state. Every other subscription state shows Free.
      CurrentPlanBanner(subscriptionState)
      FeatureComparisonSection()
      // onRestore sets restoring to true before it calls restorePurchases, so the button switches
      // to its restoring content in the same frame as the tap.
      PurchaseSection(
        monthlyPrice = monthlyPrice,
        yearlyPrice = yearlyPrice,
        onPurchaseMonthly = { activity?.let { viewModel.purchase(it, "zenmenia_pro_monthly") } },
        onPurchaseYearly = { activity?.let { viewModel.purchase(it, "zenmenia_pro_yearly") } },
        isPro = subscriptionState is SubscriptionState.Pro,
        restoring = restoring.value,
        onRestore = {
          restoring.value = true
          viewModel.restorePurchases()
        },
      )

      // The usage card is left out entirely while usage is still null.
      usage?.let { UsageSection(it) }
    }
}

@Composable
fun CurrentPlanBanner(state: SubscriptionState) {
  // Any state other than SubscriptionState.Pro gets the surfaceVariant colour.
  val isPro = state is SubscriptionState.Pro
  val containerColor = if (isPro) {
    MaterialTheme.colorScheme.primaryContainer
  } else {
    MaterialTheme.colorScheme.surfaceVariant
  }

  Card(colors = CardDefaults.cardColors(containerColor = containerColor), content = currentPlanBannerContent(isPro, state))
}

@Composable
fun FeatureComparisonSection() {
  Column {
    Text(
      "Plan comparison",
      color = MaterialTheme.colorScheme.primary,
      style = MaterialTheme.typography.titleSmall,
    )
    Spacer(Modifier.height(8.dp))
    // The 2:1:1 weights give the feature label half the width and each plan column a quarter. Each
    // plan row uses the same weights so the columns line up under these headers.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
      Text(
        "Feature",
        modifier = Modifier.weight(2f),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium,
      )
      Text(
        "Free",
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium,
      )
      Text(
        "Pro",
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium,
      )
    }
    HorizontalDivider()
    // Rows appear in the order of the plans list, each followed by its own divider.
    plans.forEach { plan ->
      Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(plan.label, modifier = Modifier.weight(2f), style = MaterialTheme.typography.bodySmall)
        FeatureCell(plan.inFree, Modifier.weight(1f))
        FeatureCell(plan.inPro, Modifier.weight(1f))
      }
      HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    }
  }
}

@Composable
private fun FeatureCell(included: Boolean, modifier: Modifier) {
  Row(modifier = modifier) {
    // An included feature shows a tinted check icon. An excluded one shows placeholder text at
    // half alpha, so both cells take up room in the row.
    if (included) {
      Icon(
        Icons.Default.Check,
        contentDescription = "Included",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.primary,
      )
    } else {
      Text(
        "\u2014",
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
        style = MaterialTheme.typography.bodySmall,
      )
    }
  }
}

@Composable
fun PurchaseSection(
  monthlyPrice: String?,
  yearlyPrice: String?,
  onPurchaseMonthly: () -> Unit,
  onPurchaseYearly: () -> Unit,
  isPro: Boolean,
  restoring: Boolean,
  onRestore: () -> Unit,
) {
  Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Text(
      "Upgrade to Pro",
      color = MaterialTheme.colorScheme.primary,
      style = MaterialTheme.typography.titleSmall,
    )

    // The yearly option is the filled button, and the monthly one is outlined, so yearly stands
    // out. A null price shows the loading text in place of the price.
    Button(onClick = onPurchaseYearly, modifier = Modifier.fillMaxWidth()) {
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Yearly \u2014 " + (yearlyPrice ?: "Loading\u2026"), fontWeight = FontWeight.Bold)
        Text("Best value \u00b7 save ~40%", style = MaterialTheme.typography.labelSmall)
      }
    }

    OutlinedButton(onClick = onPurchaseMonthly, modifier = Modifier.fillMaxWidth()) {
      Text("Monthly \u2014 " + (monthlyPrice ?: "Loading\u2026"))
    }

    // Restore is turned off only for the Pro state. The buy buttons stay enabled in every
    // state.
    OutlinedButton(onClick = onRestore, modifier = Modifier.fillMaxWidth(), enabled = !isPro,
      content = restorePurchasesButtonContent(restoring))
  }
}

/**
 * Each entry's inFree and inPro flags decide the check or placeholder in the two plan columns of
 * FeatureComparisonSection.
 */
private val plans = listOf(
  PlanFeature("Voice dictation", inFree = true, inPro = true),
  PlanFeature("Transcription history", inFree = true, inPro = true),
  PlanFeature("Dictionary & snippets", inFree = true, inPro = true),
  PlanFeature("1 000 words/month", inFree = true, inPro = false),
  PlanFeature("Unlimited words", inFree = false, inPro = true),
  PlanFeature("Multi-language support", inFree = false, inPro = true),
  PlanFeature("Translation", inFree = false, inPro = true),
  PlanFeature("Custom tones", inFree = false, inPro = true),
  PlanFeature("Priority processing", inFree = false, inPro = true),
)

@Composable
fun UsageSection(response: WordUsageResponse) {
  // The limit > 0 guard avoids float division by zero, which would give Infinity or NaN. A zero or
  // negative limit shows 0%.
  val usagePercent = if (response.limit > 0) {
    // For example, used 250 and limit 1000 give 0.25, shown as 25%. The value is not clamped, so
    // used 1200 and limit 1000 shows 120%.
    response.used.toFloat() / response.limit
  } else {
    0f
  }

  Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
    Column {
      Text("Usage")
      Box {
        // toInt truncates, so used 1 and limit 3 gives 33.33, shown as 33%.
        Text("${(usagePercent * 100).toInt()}%")
      }
    }
  }
}
