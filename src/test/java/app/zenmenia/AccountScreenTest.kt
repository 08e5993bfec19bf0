package app.zenmenia

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Rule
import org.junit.Test
import stubs.ApiServer

/** Account-screen tests' start: the app signed in and on its Account tab, as a user reaches it. */
abstract class AccountScreens : AppTest() {
    /**
     * The rule has no activity of its own. Each test seeds sign-in first and then launches
     * MainActivity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This stays null until openTab launches the activity, so closeActivity is harmless for tests
     * that never launch it.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    /** The activity is closed, so that no composition outlives its test. */
    @After
    fun closeActivity() {
        scenario?.close()
    }

    /**
     * This passes once any node shows the text exactly, and fails after 10 seconds.
     */
    fun waitForText(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs [email] in with onboarding done, starts the app and opens the Account tab; returns the session token. */
    fun openAccount(email: String): String = openTab(email, "Account").also { waitForText(email) }

    /** Signs [email] in with onboarding done, starts the app and, once the dashboard has loaded, opens [tab]; returns the session token. */
    fun openTab(email: String, tab: String): String {
        // The session and the onboarding flag must be stored before launch. Otherwise the app
        // would start on onboarding instead of the dashboard.
        val token = signIn(email)
        background { component.settingsManager.get().markOnboardingCompleted() }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Sessions") // the dashboard has loaded: its progress indicator has stopped
        compose.onNodeWithText(tab).performClick()
        return token
    }

    /** A call to the API stand-in from outside the app (another device or client); returns the status. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): Int {
        // path is appended to baseUrl as is, so it is written without a leading slash.
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        // doOutput must be set before outputStream is opened, and the body is sent as JSON.
        body?.let { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(it.toByteArray()) }
        // Reading responseCode sends the request and waits for the status.
        return c.responseCode
    }

}

class AccountScreenTest : AccountScreens() {
    /** Scrolls the account list to [text], waiting for it while a load launched with the screen (the devices) is still running. */
    private fun scrollTo(text: String) = compose.waitUntil(10_000) {
        // performScrollToNode throws while the node is not in the list yet. runCatching turns each
        // throw into another try until the 10-second limit.
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    @Test
    fun showsTheProfileAndTheFreeSubscription() {
        // The user is created through Google sign-in from another client, which is why the Account
        // screen shows "Google" as the provider.
        call("POST", "v1/auth/google", """{"id_token":"${ApiServer.googleIdToken("ann@example.com", "Ann", "Lee")}","device_id":"a"}""")
        openAccount("ann@example.com")
        waitForText("Ann Lee")
        compose.onNodeWithText("Google").assertExists()
        compose.onNodeWithText("Free").assertExists()
        compose.onNodeWithText("Upgrade").assertExists()
    }

    @Test
    fun aSavedNameShowsAndIsOnTheServer() {
        openAccount("name@example.com")
        compose.onNodeWithContentDescription("Edit name").performClick()
        compose.onNode(hasSetTextAction() and hasText("First name")).performTextReplacement("Nova")
        compose.onNode(hasSetTextAction() and hasText("Last name")).performTextReplacement("Kay")
        compose.onNodeWithText("Save").performClick()
        waitForText("Nova Kay")
        // getMe runs off the main thread, so this checks the name as the server stored it, not as
        // the screen shows it.
        assertEquals("Nova", background { component.zenmeniaApi.get().getMe().firstName })
    }

    @Test
    fun aFailedNameUpdateShowsItsError() {
        val token = openAccount("fail@example.com")
        // Ending the session on the server makes the app's next call, the name save, fail.
        assertEquals(204, call("DELETE", "v1/auth/session", token = token))
        compose.onNodeWithContentDescription("Edit name").performClick()
        compose.onNodeWithText("Save").performClick()
        waitForText("Failed to update name")
    }

    @Test
    fun aFailedDeviceLoadShowsItsError() {
        // failNext has to be set before openAccount, because the devices load starts with the
        // screen.
        server.failNext("GET v1/me/devices", 503, "devices are down")
        openAccount("nodevices@example.com")
        waitForText("Failed to load devices")
    }

    @Test
    fun ofTwoDevicesOneIsRevoked() {
        // Registering two device ids for one user gives the account list two device rows.
        for ((id, platform) in listOf("p" to "android", "t" to "ios")) {
            call("POST", "v1/auth/google", """{"id_token":"${ApiServer.googleIdToken("dev@example.com", "D", "V")}","device_id":"$id","platform":"$platform"}""")
        }
        openAccount("dev@example.com")
        scrollTo("iOS")
        // Index 1 relies on the iOS row's revoke icon being the second one in the list.
        compose.onAllNodesWithContentDescription("Revoke device")[1].performClick()
        compose.onNodeWithText("Revoke").performClick()
        // The iOS row is gone once no node shows "iOS". Android must remain, and the server must
        // keep exactly one device.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("iOS")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Android").assertExists()
        assertEquals(1, server.deviceCount("dev@example.com"))
    }

    @Test
    fun signingOutEndsTheSessionAndReturnsToOnboarding() {
        val token = openAccount("out@example.com")
        scrollTo("Sign out")
        compose.onNodeWithText("Sign out").performClick()
        waitForText("Sign in with Google")
        // A 401 with the old token shows that sign-out ended the session on the server, not just
        // in the app.
        assertEquals(401, call("GET", "v1/me", token = token))
    }

    @Test
    fun deletingTheAccountRemovesTheUserAndReturnsToOnboarding() {
        openAccount("gone@example.com")
        scrollTo("Delete account")
        compose.onNodeWithText("Delete account").performClick()
        compose.onNodeWithText("Delete").performClick()
        waitForText("Sign in with Google")
        // The server must no longer know the user, not just the app returning to onboarding.
        assertFalse(server.hasUser("gone@example.com"))
    }
}
