package app.zenmenia

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.zenmenia.core.network.SessionStatPayload
import app.zenmenia.core.network.SessionStatsRequest
import app.zenmenia.subscription.SubscriptionState
import com.android.billingclient.api.ProxyBillingActivity
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.PlayStoreStandIn

class SubscriptionTest : AccountScreens() {
    /** Starts the app with the Play Store in the host, signed in as [email], and opens Account → Upgrade. */
    private fun openSubscription(email: String) {
        PlayStoreStandIn.install()
        openAccount(email)
        waitForText("Upgrade")
        click("Upgrade")
        waitForText("Zenmenia Free")
    }

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun aFreeUserSeesThePlanUsageAndPricesAndRestoreFindsNothing() {
        signIn("usage@example.com")
        // One session of 500 words and 60 000 ms, stamped now, is pushed under this user; the
        // usage shown as 25% comes from it.
        val session = SessionStatPayload("s1", 500, 60_000, Instant.now().toString())
        background { component.zenmeniaApi.get().pushSessionStats(SessionStatsRequest(listOf(session))) }
        openSubscription("usage@example.com")
        compose.onNodeWithText("Free tier").assertExists()
        waitForText("25%")
        waitForText("Yearly \u2014 $35.99")
        compose.onNodeWithText("Monthly \u2014 $4.99").assertExists()
        click("Restore purchases")
        // A free user has nothing to restore, so restoring reports no active purchases.
        waitForText("No active purchases found")
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForIdle()
        // Back leaves the subscription screen, so its plan header is gone.
        compose.onNodeWithText("Zenmenia Free").assertDoesNotExist()
    }

    @Test
    fun aPurchaseTheBuyerLeavesKeepsTheUserFree() {
        openSubscription("unpaid@example.com")
        waitForText("Yearly \u2014 $35.99")
        // the start's purchase check has ended (it would set Free after the flow's NotLoading)
        await { component.subscriptionManager.get().state.value == SubscriptionState.Free }
        click("Yearly \u2014 $35.99")
        // The buyer never completes the flow: the state rests at NotLoading, the billing library's
        // proxy activity was started, and the screen still shows the free plan.
        await { component.subscriptionManager.get().state.value == SubscriptionState.NotLoading }
        assertEquals(ProxyBillingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        compose.onNodeWithText("Zenmenia Free").assertExists()
    }

    @Test
    fun aPaidPurchaseIsVerifiedAndShowsProWithItsRenewal() {
        openSubscription("paid@example.com")
        server.registerPurchase(PlayStoreStandIn.buyerPaysNext(), "zenmenia_pro_monthly")
        waitForText("Monthly \u2014 $4.99")
        // the start's purchase check has ended (it would set Free over the purchase's Pro)
        await { component.subscriptionManager.get().state.value == SubscriptionState.Free }
        click("Monthly \u2014 $4.99")
        waitForText("Zenmenia Pro")
        // A substring match, so any renewal line beginning with "Renews 20" passes.
        compose.onNode(hasText("Renews 20", substring = true)).assertExists()
        // A Pro user is not offered Restore purchases.
        compose.onNodeWithText("Restore purchases").assertDoesNotExist()
    }

    @Test
    fun withoutAPlayStoreBillingReportsTheError() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // as? yields null until the state is an Error; PlayStoreStandIn.install() is not
            // called in this test.
            await { component.subscriptionManager.get().state.value as? SubscriptionState.Error }
        }
    }
}
