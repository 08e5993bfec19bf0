package app.zenmenia

import android.app.Activity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ActivityScenario
import app.main.MainViewModel
import app.zenmenia.core.network.SessionStatPayload
import app.zenmenia.core.network.SessionStatsRequest
import app.zenmenia.subscription.SubscriptionState
import com.android.billingclient.api.ProxyBillingActivity
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.PlayStoreStandIn

class SubscriptionTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var activity: Activity

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Starts the app with the Play Store in the host and opens the subscription screen. */
    private fun openSubscription() {
        PlayStoreStandIn.install()
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        val viewModel = ViewModelProvider(activity as MainActivity)[MainViewModel::class.java]
        val events = viewModel.navigationEvents as MutableSharedFlow<String>
        compose.waitUntil(10_000) { events.subscriptionCount.value > 0 }
        (activity as MainActivity).lifecycleScope.launch { events.emit("subscription") }
        waitForText("Zenmenia Free")
    }

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun aFreeUserSeesThePlanUsageAndPricesAndRestoreFindsNothing() {
        signIn("usage@example.com")
        val session = SessionStatPayload("s1", 500, 60_000, Instant.now().toString())
        background { component.zenmeniaApi.get().pushSessionStats(SessionStatsRequest(listOf(session))) }
        openSubscription()
        compose.onNodeWithText("Free tier").assertExists()
        waitForText("25%")
        waitForText("Yearly \u2014 $35.99")
        compose.onNodeWithText("Monthly \u2014 $4.99").assertExists()
        click("Restore purchases")
        waitForText("No active purchases found")
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Zenmenia Free").assertDoesNotExist()
    }

    @Test
    fun aPurchaseTheBuyerLeavesKeepsTheUserFree() {
        signIn("unpaid@example.com")
        openSubscription()
        waitForText("Yearly \u2014 $35.99")
        click("Yearly \u2014 $35.99")
        await { component.subscriptionManager.get().state.value == SubscriptionState.NotLoading }
        assertEquals(ProxyBillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        compose.onNodeWithText("Zenmenia Free").assertExists()
    }

    @Test
    fun aPaidPurchaseIsVerifiedAndShowsProWithItsRenewal() {
        signIn("paid@example.com")
        openSubscription()
        server.registerPurchase(PlayStoreStandIn.buyerPaysNext(), "zenmenia_pro_monthly")
        waitForText("Monthly \u2014 $4.99")
        click("Monthly \u2014 $4.99")
        waitForText("Zenmenia Pro")
        compose.onNode(hasText("Renews 20", substring = true)).assertExists()
    }

    @Test
    fun withoutAPlayStoreBillingReportsTheError() {
        ActivityScenario.launch(MainActivity::class.java)
        await { component.subscriptionManager.get().state.value as? SubscriptionState.Error }
    }
}
