package navigation

/** navigation's `NavBackStackEntry`. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

/** The same `NavBackStackEntry`, under the name the dialog host's effect reads it by. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
