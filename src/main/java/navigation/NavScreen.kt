/*
 * Builds the navigation graph and runs it with the caller's composer. Routes are plain strings or
 * Screen routes, and ClickAction2 kind 1 switches between the Screen ones from the bottom bar.
 * startRoute must be one of the routes registered here.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.zenmenia.dashboard.DashboardScreen
import app.zenmenia.settings.SettingsScreen
import ui.navigation.FIRST
import app.zenmenia.ui.screens.onboarding.OnboardingScreen
import app.zenmenia.ui.screens.recording.RecordingScreen
import midatix.AccountScreen
import U2.SubscriptionScreen
import k2.K_2
import dictionary.DictionaryScreen
import snippets.SnippetsScreen

/** The app's NavHost: onboarding, the bottom bar's destinations and the screens they lead to. */
fun NavScreen(navController: NavHostController, startRoute: String, modifier: Modifier, composer: Composer, changed: Int) {
    // Kept as a value so it can be run below from a function that is not itself composable.
    val content: @Composable () -> Unit = {
        NavHost(navController, startDestination = startRoute, modifier = modifier) {
            composable("onboarding") { OnboardingScreen() }
            composable("recording") { RecordingScreen(onClose = { navController.popBackStack() }) }
            composable("subscription") {
                // viewModel keeps the model in this destination's entry, so the model lives as
                // long as the entry does. K_2.y supplies the app component's factory and ignores
                // the entry.
                SubscriptionScreen({ navController.popBackStack() }, viewModel(factory = K_2.y(it, currentComposer)))
            }
            composable(Screen.main.route) { DashboardScreen(onStartRecording = { navController.navigate("recording") }) }
            composable(Screen.account.route) {
                // Account pushes settings or subscription on top of itself, and each of them pops
                // back to it.
                AccountScreen({ navController.navigate("settings") }, { navController.navigate("subscription") })
            }
            composable("settings") { SettingsScreen({ navController.popBackStack() }) }
            composable(Screen.history.route, content = FIRST)
            composable(Screen.dictionary.route) { DictionaryScreen() }
            composable(Screen.snippets.route) { SnippetsScreen() }
        }
    }
    // A @Composable lambda called as a plain function takes the composer and a changed int.
    // Passing 0 claims no known stability.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
