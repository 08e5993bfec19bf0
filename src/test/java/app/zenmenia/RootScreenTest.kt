/*
 * Launches MainActivity before each test with nobody signed in and checks which route the root
 * shows. A signed-out start shows onboarding. Signing in and skipping the keyboard and microphone
 * steps reaches the main route, whose bottom bar marks one selected tab at a time. A logout sends
 * the root back to onboarding.
 */
package app.zenmenia

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import stubs.GoogleSignInStandIn

class RootScreenTest : AppTest() {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aSignedOutStartShowsOnboarding() {
        waitForText("Sign in with Google")
        compose.onNodeWithText("Dashboard").assertDoesNotExist()
    }

    @Test
    fun signInAndOnboardingLeadToTheMainRouteWhoseBarSwitchesRoutesUntilSignOut() {
        GoogleSignInStandIn.signedInAs("root@example.com", "Ro", "Ot")
        waitForText("Sign in with Google")
        compose.onNodeWithText("Sign in with Google").performClick()
        waitForText("Skip for now")
        // Two skips: the first passes the keyboard step and the second passes the microphone step.
        compose.onNodeWithText("Skip for now").performClick()
        compose.onNodeWithText("Skip for now").performClick()
        waitForText("Dashboard")
        // Combining hasText with isSelected checks the bar's selection state, not just whether the
        // label is present.
        compose.onNode(hasText("Dashboard") and isSelected()).assertExists()
        compose.onNodeWithText("History").performClick()
        compose.waitForIdle()
        compose.onNode(hasText("History") and isSelected()).assertExists()
        compose.onNode(hasText("Dashboard") and isSelected()).assertDoesNotExist()

        // signing out leads back to onboarding
        background { component.authManager.get().logout() }
        // After the logout the root shows onboarding again and drops the bar with its History tab.
        waitForText("Sign in with Google")
        compose.onNodeWithText("History").assertDoesNotExist()
    }
}
