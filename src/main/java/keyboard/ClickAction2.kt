package keyboard

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import navigation.Screen

/** Merged click actions: kind 1 switches the bottom bar to [arg]'s route, keeping one entry per tab. */
class ClickAction2(private val kind: Int, private val target: Any?, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        // Unknown kinds throw rather than doing nothing.
        when (kind) {
            1 -> {
                val navController = target as NavHostController
                navController.navigate((arg as Screen).route) {
                    // Popping to the start destination keeps one entry per tab, and saveState
                    // keeps the tab's state for later.
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    // Reselecting the current tab does not stack a second copy.
                    launchSingleTop = true
                    // This brings back the state saved when this tab was left.
                    restoreState = true
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
