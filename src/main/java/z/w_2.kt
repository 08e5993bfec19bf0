/*
 * Gets a Column measure policy for a vertical arrangement and horizontal alignment by naming
 * ColumnKt's columnMeasurePolicy to JvmCompose. The composer and changed flags pass through
 * unchanged, and the result is cast to MeasurePolicy, so any other return type fails with a
 * ClassCastException.
 */
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.JvmCompose

/** foundation-layout `columnMeasurePolicy(verticalArrangement, horizontalAlignment)` (JVM `ColumnKt`). */
object w_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        JvmCompose.call("androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", arrangement, alignment,
            composer, changed) as MeasurePolicy
}
