package app.zenmenia

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.zenmenia.ui.screens.onboarding.OnboardingScreen
import app.zenmenia.ui.theme.ZenmeniaTheme
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import stubs.GoogleSignInStandIn

class OnboardingTest : AppTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun showOnboarding() = compose.setContent { ZenmeniaTheme { OnboardingScreen() } }

    /**
     * Polls for up to 10 seconds until a node with the text exists, since the steps after sign-in
     * appear asynchronously.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun googleSignInThenTheKeyboardAndMicrophoneStepsCompleteOnboarding() {
        GoogleSignInStandIn.signedInAs("onboard@example.com", "On", "Board")
        showOnboarding()
        compose.onNodeWithText("Sign in with Google").performClick()
        waitForText("Enable the Zenmenia keyboard")
        // The first skip passes the keyboard step, and the microphone step must then be shown for
        // the second skip.
        compose.onNodeWithText("Skip for now").performClick()
        compose.onNodeWithText("Allow Microphone").assertExists()
        compose.onNodeWithText("Skip for now").performClick()
        val done = await { background { component.settingsManager.get().onboardingCompleted.first() } }
        assertEquals(true, done)
    }

    @Test
    fun aFailedSignInShowsTheErrorAndStaysOnSignIn() {
        GoogleSignInStandIn.noAccount()
        showOnboarding()
        compose.onNodeWithText("Sign in with Google").performClick()
        waitForText("Sign in with Google closed by the user")
        // The Apple sign-in button still showing is how the test tells that the screen stayed on
        // the sign-in step.
        compose.onNodeWithText("Sign in with Apple").assertExists()
    }
}
