package z

/** foundation-layout `ColumnScope`. */
typealias y_2 = androidx.compose.foundation.layout.ColumnScope
