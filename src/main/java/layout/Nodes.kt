@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package layout

/** foundation-layout's internal `OffsetNode`. */
typealias OffsetNode = androidx.compose.foundation.layout.OffsetNode

/** foundation-layout's internal `PaddingValuesModifier` node. */
typealias PaddingValuesNode = androidx.compose.foundation.layout.PaddingValuesModifier
