@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package L0

import androidx.compose.ui.unit.Constraints

/** ui-unit's `Constraints` getters on the packed value: [g] maxHeight, [h] maxWidth, [i] minHeight, [j] minWidth. */
object a_2 {
    /**
     * Each getter rewraps the packed Long. A max of Constraints.Infinity (Int.MAX_VALUE) means
     * that side is unbounded.
     */
    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun i(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth
}
