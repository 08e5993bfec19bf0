package R

/** compose-ui `Modifier`. */
typealias q_2 = androidx.compose.ui.Modifier
