package z

/** foundation-layout's column measure policy, seen as the `MeasurePolicy` it is. */
typealias x = androidx.compose.ui.layout.MeasurePolicy
