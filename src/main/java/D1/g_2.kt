package D1

/** Glance `ColumnScope`. */
typealias g_2 = androidx.glance.layout.ColumnScope
