package z

/** foundation-layout `RowScope`. */
typealias h0_2 = androidx.compose.foundation.layout.RowScope
