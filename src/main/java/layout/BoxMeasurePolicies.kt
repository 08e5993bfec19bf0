/*
 * Supplies the two measure policies that hand-built Column-style and Box-style layouts need.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout `columnMeasurePolicy(verticalArrangement, horizontalAlignment)`; [boxMeasurePolicy] is Box's (maybeCachedBoxMeasurePolicy). */
object BoxMeasurePolicies {
    /**
     * Forwards the arrangement, alignment, the caller's composer and its changed bits unchanged,
     * in this order.
     */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        z.w_2.a(arrangement, alignment, composer, changed)

    /**
     * Takes no composer, since the result depends only on the two arguments;
     * maybeCachedBoxMeasurePolicy can hand back a shared policy for common pairs.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
