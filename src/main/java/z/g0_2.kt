package z

/** foundation-layout's row measure policy, seen as the `MeasurePolicy` it is. */
typealias g0_2 = androidx.compose.ui.layout.MeasurePolicy
