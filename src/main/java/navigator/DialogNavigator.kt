package navigator

/** navigation-compose's `DialogNavigator`. */
typealias DialogNavigator = androidx.navigation.compose.DialogNavigator
