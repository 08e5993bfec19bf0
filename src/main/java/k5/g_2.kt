@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package k5

/** foundation's lazy-layout item-provider lambda (`() -> LazyLayoutItemProvider`). */
typealias g_2 = () -> androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
