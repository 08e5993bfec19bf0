package D1

/** Glance `HeightModifier(height)`: the element of `height(...)`. */
typealias l_2 = androidx.glance.layout.HeightModifier
