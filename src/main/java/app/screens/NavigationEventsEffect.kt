package app.screens

import androidx.navigation.NavHostController
import app.main.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Carries out the view model's navigation events: each is a route to open. */
class NavigationEventsEffect(
    private val viewModel: MainViewModel,
    private val navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects for as long as this effect runs; routes are opened one at a time, in order.
        viewModel.navigationEvents.collect { route ->
            // An event may come before the NavHost has set its graph: wait for its first entry.
            navController.currentBackStackEntryFlow.first()
            // Pushes on top of the current back stack; nothing is popped.
            navController.navigate(route)
        }
    }
}
