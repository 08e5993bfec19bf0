package layout

/** foundation-layout `RowScope`. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
