package selectors

import kotlin.jvm.internal.Lambda
import wrappers.ContentWrapper
import wrappers.LayoutModifierWrapper

// Fold step: returns the element when it has the wanted wrapper type, otherwise the accumulator.
// ROUTE_SELECTOR keeps ContentWrapper elements; TAB_SELECTOR keeps LayoutModifierWrapper elements.

class RouteTypeSelector(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    /**
     * Both instances take two arguments, matching the fold signature; kind picks which wrapper
     * type survives.
     */
    companion object {
        @JvmField
        val ROUTE_SELECTOR = RouteTypeSelector(2, 0)  // selects ContentWrapper
        @JvmField
        val TAB_SELECTOR   = RouteTypeSelector(2, 1)  // selects LayoutModifierWrapper
    }

    /**
     * Folding with this keeps the last matching element seen, or the initial accumulator when none
     * match.
     */
    override fun invoke(acc: Any?, element: Any?): Any? {
        return when (kind) {
            0 -> if (element is ContentWrapper) element else acc
            else -> if (element is LayoutModifierWrapper) element else acc
        }
    }
}
