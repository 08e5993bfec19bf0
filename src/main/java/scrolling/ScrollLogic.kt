@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package scrolling

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset

/** foundation's `ContentInViewNode`: its direction and scrolling logic. */
class ScrollIntoViewNode(val reverseDirection: Boolean, val scrollLogic: ScrollLogic)

/** foundation's `ScrollingLogic` with the scope it scrolls in ([scope]). */
class ScrollLogic(val logic: ScrollingLogic, val scope: ScrollScope) {
    /**
     * toOffset, toFloat and reverseIfNeeded are member extensions of ScrollingLogic, so they can
     * only be called inside with(logic).
     */
    fun toOffset(value: Float): Offset = with(logic) { value.toOffset() }
    fun toFloat(offset: Offset): Float = with(logic) { offset.toFloat() }
    fun reverseIfNeeded(offset: Offset): Offset = with(logic) { offset.reverseIfNeeded() }

    /**
     * dispatchScroll passes only the delta's component on the logic's axis to scrollBy, and
     * returns the consumed amount as an Offset on that same axis. For example, a vertical logic
     * given (5, 12) scrolls by 12.
     */
    companion object {
        /** `performScroll(scope, delta, source)`: scrolls [scope] by [delta] on the logic's axis; the consumed offset (its nested-scroll dispatch is private to the library). */
        @JvmStatic
        fun dispatchScroll(target: ScrollLogic, scope: ScrollScope, delta: Offset, source: Int): Offset =
            target.toOffset(scope.scrollBy(target.toFloat(delta)))
    }
}

/** `ScrollingLogic`'s nested-scroll scope: the logic it scrolls. */
class ScrollScopeHolder(val logic: ScrollLogic)
