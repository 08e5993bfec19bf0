/*
 * Supplies the accessibility callbacks and values of a scrolling lazy layout. Both classes keep a
 * ScrollSemanticsNode and a kind, and they read its item provider or scroll state on every call,
 * so the results follow the list's current contents.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.compose

import kotlinx.coroutines.launch

/** foundation's lazy-layout semantics lambdas: kind 0 the index-for-key mapping, 1 the scroll-to-index action. */
class SemanticsLambda(val node: ScrollSemanticsNode, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val itemProvider = node.interactionSource()
        if (kind == 0) {
            // Linear search: returns the first index whose key equals p1, or -1 when none matches
            // or the list is empty.
            for (index in 0 until itemProvider.itemCount) {
                if (itemProvider.getKey(index) == p1) return index
            }
            return -1
        }
        // Any kind other than 0 is the scroll action, and p1 must be an Int.
        val index = p1 as Int
        require(index >= 0 && index < itemProvider.itemCount) {
            "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount})"
        }
        // The scroll runs in the node's coroutine scope, so true only means the scroll started.
        node.coroutineScope.launch { node.scrollState.state.scrollToItem(index) }
        return true
    }
}

/** foundation's lazy-layout semantics values: kind 0 the viewport length, 1 the scroll offset, 2 the max scroll offset. */
class SemanticsValueLambda(val node: ScrollSemanticsNode, val kind: Int) : () -> Float {
    override fun invoke(): Float {
        val state = node.scrollState.state
        return when (kind) {
            // For example, a viewport of 800 with 64 of padding gives 736.
            0 -> (state.viewport - state.contentPadding).toFloat()
            1 -> state.scrollOffset
            else -> state.maxScrollOffset
        }
    }
}
