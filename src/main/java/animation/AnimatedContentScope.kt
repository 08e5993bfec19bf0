package animation

/** animation's `AnimatedContentScope`. */
typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope
