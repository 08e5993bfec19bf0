package R1

// navigation-runtime/common types under the names the decompiled Kotlin uses.
typealias A_2 = androidx.navigation.NavHostController
typealias G_2<D> = androidx.navigation.Navigator<D>
typealias h_2 = androidx.navigation.NavBackStackEntry
typealias u_2 = androidx.navigation.NavDestination
