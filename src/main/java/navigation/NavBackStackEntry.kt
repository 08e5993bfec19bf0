package navigation

/** navigation's `NavBackStackEntry`. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
