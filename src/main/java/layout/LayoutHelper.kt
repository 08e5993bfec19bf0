/*
 * Supplies the row counterpart of the column policy in BoxMeasurePolicies, for rows laid out by
 * hand.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout `rowMeasurePolicy(horizontalArrangement, verticalAlignment)`. */
object LayoutHelper {
    /**
     * Arguments, the caller's composer and its changed bits go through unchanged and in order.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        z.f0_2.b(arrangement, alignment, composer, changed)
}
