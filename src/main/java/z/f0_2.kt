/*
 * Gets a Row measure policy for a horizontal arrangement and vertical alignment by naming RowKt's
 * rowMeasurePolicy to JvmCompose. The composer and changed flags pass through unchanged, and the
 * result is cast to MeasurePolicy, so any other return type fails with a ClassCastException.
 */
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.JvmCompose

/** foundation-layout `rowMeasurePolicy(horizontalArrangement, verticalAlignment)` (JVM `RowKt`). */
object f0_2 {
    @JvmStatic
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        JvmCompose.call("androidx.compose.foundation.layout.RowKt", "rowMeasurePolicy", arrangement, alignment,
            composer, changed) as MeasurePolicy
}
