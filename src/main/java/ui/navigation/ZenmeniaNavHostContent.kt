/*
 * Chooses the screen for a route with a when and wires each screen's callbacks to the
 * NavController: some push another route by its enum name, others pop the back stack.
 */
package ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.zenmenia.dashboard.dashboardScreen
import app.zenmenia.export.exportDialogScreen
import app.zenmenia.home.exportDrawerContent
import app.zenmenia.settings.settingsScreen
import U2.SubscriptionScreen
import midatix.AccountScreen

// Content shown for each destination of the navigation host
@Composable
fun AnimatedContentScope.ZenmeniaNavHostContent(
    navController: NavController,
    destinationsRoute: ZenmeniaDestinationsRoute
) {
    // Routes are navigated to by enum name, so the nav graph must register those exact strings;
    // NavController.navigate throws IllegalArgumentException for an unknown route.
    when (destinationsRoute) {
        // HOMEPAGE and HISTORY navigate to each other with plain navigate, so each switch pushes
        // another entry rather than returning to the earlier one.
        ZenmeniaDestinationsRoute.HOMEPAGE -> exportDrawerContent(
            onNavigateToHistory = { navController.navigate(ZenmeniaDestinationsRoute.HISTORY.name) },
            null
        )
        ZenmeniaDestinationsRoute.HISTORY -> dashboardScreen(
            onMenuClick = { navController.navigate(ZenmeniaDestinationsRoute.HOMEPAGE.name) },
            null
        )
        ZenmeniaDestinationsRoute.SUBSCRIPTIONS -> settingsScreen(
            onUpgradePro = { navController.navigate(ZenmeniaDestinationsRoute.ACCOUNT.name) },
            onNavigateToPermissions = { navController.popBackStack() },
            null
        )
        // popBackStack returns false and leaves the stack unchanged when nothing can be popped.
        ZenmeniaDestinationsRoute.SETTINGS -> AccountScreen(
            onMenuClick = { navController.popBackStack() },
            null
        )
        ZenmeniaDestinationsRoute.ACCOUNT -> SubscriptionScreen(
            onMenuClick = { navController.popBackStack() },
            null
        )
        ZenmeniaDestinationsRoute.EXPORT_DIALOG -> exportDialogScreen(
            onCloseDialog = { navController.popBackStack() },
            null
        )
    }
}
