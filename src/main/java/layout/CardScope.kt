package layout

/** foundation-layout `ColumnScope` (the receiver of a Card's content). */
typealias CardScope = androidx.compose.foundation.layout.ColumnScope
