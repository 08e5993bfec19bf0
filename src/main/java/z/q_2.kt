/*
 * Gets Box's measure policy for an alignment and a propagateMinConstraints flag by naming BoxKt's
 * maybeCachedBoxMeasurePolicy to JvmCompose. Unlike the Row and Column lookups, it passes no
 * composer.
 */
package z

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.JvmCompose

/** foundation-layout Box's `maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)` (JVM `BoxKt`). */
object q_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        JvmCompose.call("androidx.compose.foundation.layout.BoxKt", "maybeCachedBoxMeasurePolicy", alignment,
            propagateMinConstraints) as MeasurePolicy
}
