package o0

/** compose-ui `MeasurePolicy`. */
typealias H_2 = androidx.compose.ui.layout.MeasurePolicy
