package B5

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/** Merged lambdas: kind 26 is rememberNavController's `{ createNavController(context) }`. */
class l_2(private val context: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The context is cast unchecked, so a value that is not a Context throws
        // ClassCastException here, not at construction.
        26 -> createNavController(context as Context)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** navigation-compose's controller: the Compose and dialog navigators on a NavHostController. */
fun createNavController(context: Context): NavHostController = NavHostController(context).apply {
    // Both navigators must be registered before a graph is set, or composable and dialog
    // destinations have no navigator to resolve them.
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
