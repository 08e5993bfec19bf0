package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.zenmenia.transcription.HistoryScreen
import app.zenmenia.ui.screens.onboarding.OnboardingScreen

/** The app's NavHost: onboarding, and the bottom bar's destinations. */
fun NavScreen(navController: NavHostController, startRoute: String, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        NavHost(navController, startDestination = startRoute, modifier = modifier) {
            composable("onboarding") { OnboardingScreen() }
            for (screen in Screen.navigationItems) {
                // each destination's screen arrives with the issue of that screen
                composable(screen.route) { }
            }
            composable(Screen.history.route) { HistoryScreen() }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
