@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package backhandling

/** activity's `OnBackPressedCallback`, as BackHandler makes it. */
typealias BackCallback = androidx.activity.OnBackPressedCallback

/** activity-compose's internal `PredictiveBackHandlerCallback`. */
typealias PredictiveBackCallback = androidx.activity.compose.PredictiveBackHandlerCallback
