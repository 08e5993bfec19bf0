package D1

/** Glance `RowScope`. */
typealias p_2 = androidx.glance.layout.RowScope
