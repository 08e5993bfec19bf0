/*
 * Opens the dashboard over session stats pushed to ApiServer as the app would push them. The tests
 * check the week's and the month's figures and that a failed stats load shows its error without
 * crashing the app.
 */
package app.zenmenia

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.zenmenia.core.network.SessionStatPayload
import app.zenmenia.core.network.SessionStatsRequest
import java.time.Instant
import java.time.temporal.ChronoUnit.DAYS
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class DashboardTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Signs [email] in past onboarding, pushes sessions of (days ago, words) as the app does, and opens the app. */
    private fun open(email: String, vararg sessions: Pair<Long, Int>): ActivityScenario<MainActivity> {
        signIn(email)
        background {
            component.settingsManager.get().markOnboardingCompleted()
            // Each session gets the id email-index, a duration of 60 000 ms and a start daysAgo
            // days before now. The push runs in background so the main looper keeps running while
            // it waits.
            component.zenmeniaApi.get().pushSessionStats(SessionStatsRequest(sessions.mapIndexed { i, (daysAgo, words) ->
                SessionStatPayload("$email-$i", words, 60_000, Instant.now().minus(daysAgo, DAYS).toString())
            }))
        }
        // Callers wrap the scenario in use, so the activity is closed at the end of each test.
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theDashboardShowsTheWeeksFiguresThenTheMonthsWhenMonthIsTapped() {
        // The week holds the two sessions from today: 400 + 200 = 600 words in 2 sessions. Month
        // adds the session from 10 days ago: 1100 words in 3 sessions.
        open("dash@example.com", 0L to 400, 0L to 200, 10L to 500).use {
            waitForText("600")
            compose.onNodeWithText("Sessions").assertExists()
            compose.onNodeWithText("2").assertExists()
            // The first scrollable container is scrolled to Writer and then back to Week, so the
            // Month toggle is reachable for the click.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Writer"))
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Week"))
            compose.onNodeWithText("Month").performClick()
            waitForText("1100")
            compose.onNodeWithText("3").assertExists()
        }
    }

    @Test
    fun aFailedLoadShowsItsErrorAndTheAppStaysUp() {
        // The failure is set up before the app opens, so the first stats load gets the 503. After
        // the Month tap, the test still expects the 100 pushed words to appear.
        server.failNext("GET v1/stats", 503, "stats are down")
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run. The
        // previous handler is restored in finally so later tests keep it, and the list must stay
        // empty.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            open("dash-error@example.com", 0L to 100).use {
                waitForText("HTTP 503", substring = true)
                compose.onNodeWithText("Month").performClick()
                waitForText("100")
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
