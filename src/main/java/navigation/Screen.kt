/*
 * Defines the bottom bar's five destinations as shared singletons, each pairing a route string, a
 * visible title and a Material icon. navigationItems lists them in bar order, so a new destination
 * needs its own instance and a place in that list.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ShortText
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** A destination of the bottom bar: its route, title and icon. */
class Screen(@JvmField val route: String, @JvmField val title: String, @JvmField val icon: ImageVector) {
    companion object {
        /**
         * The route "main" differs from its title "Dashboard", so the route and the title are
         * separate values.
         */
        @JvmField val main = Screen("main", "Dashboard", Icons.Filled.Home)
        @JvmField val history = Screen("history", "History", Icons.Filled.History)
        @JvmField val dictionary = Screen("dictionary", "Dictionary", Icons.Filled.Book)
        /**
         * An AutoMirrored icon flips in right-to-left layouts.
         */
        @JvmField val snippets = Screen("snippets", "Snippets", Icons.AutoMirrored.Filled.ShortText)
        @JvmField val account = Screen("account", "Account", Icons.Filled.Person)

        /** The bottom bar's items, in order. */
        @JvmField val navigationItems = listOf(main, history, dictionary, snippets, account)
    }
}
