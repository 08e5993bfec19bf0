package app.screens

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.auth.Unauthenticated
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Moves between onboarding and the app when the start route changes: out of onboarding once the
 * user is signed in and done, back to it when signed out. The back stack is cleared either way.
 */
class AuthNavigationEffect(
    private val navController: NavHostController,
    private val startRoute: String,
    private val authState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No destination yet means the graph is not set, so there is nothing to move.
        val current = navController.currentDestination?.route ?: return
        val signedOut = authState.value is Unauthenticated
        // Already at the start route: stay. Otherwise move only off onboarding or once signed out;
        // a signed-in user elsewhere stays put.
        if (current != startRoute && (current == "onboarding" || signedOut)) {
            // Popping up to the graph id inclusively empties the back stack, so Back cannot
            // return.
            navController.navigate(startRoute) { popUpTo(navController.graph.id) { inclusive = true } }
        }
    }
}
