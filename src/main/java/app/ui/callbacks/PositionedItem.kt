/*
 * Pairs a measured lazy-list item with its lookahead flag so callers place it in one call; the
 * suppressions let it use foundation's internal item type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.layout.Placeable

/** foundation's `LazyListMeasuredItem`, placed in or out of lookahead. */
class PositionedItem(val item: LazyListMeasuredItem, val isLookingAhead: Boolean) {
    fun place(scope: Placeable.PlacementScope) = item.place(scope, isLookingAhead)
}
