package D1

/** Glance `WidthModifier(width)`: the element of `width(...)`, `fillMaxWidth()`, `defaultWeight()`. */
typealias r_2 = androidx.glance.layout.WidthModifier
