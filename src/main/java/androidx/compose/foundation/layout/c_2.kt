@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout `SizeKt` with short member names: [a] the fillMaxWidth element, [b] the fillMaxSize element, [c] height(dp), [h] size(dp). */
object c_2 {
    /**
     * A fraction of 1f fills all of the max width or size. Both elements are built once and
     * shared.
     */
    @JvmField val a: FillElement = FillElement.width(1f)
    @JvmField val b: FillElement = FillElement.size(1f)

    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * Sets width and height to the same dp value.
     */
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
