package z0

/** compose-ui text `TextStyle`. */
typealias K_2 = androidx.compose.ui.text.TextStyle
