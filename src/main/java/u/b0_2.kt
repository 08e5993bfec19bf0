package u

/** foundation's `MutatePriority`. */
typealias b0_2 = androidx.compose.foundation.MutatePriority
