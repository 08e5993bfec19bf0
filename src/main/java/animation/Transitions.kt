@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package animation

/** animation's `AnimatedContentTransitionScopeImpl`. */
typealias ContentTransitionState = androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>

/** animation's `ExitTransition` (its `data`). */
typealias VisibilityTransition = androidx.compose.animation.ExitTransition
