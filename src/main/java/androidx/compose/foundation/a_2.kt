/*
 * Paints a shaped background fill behind a modifier's content.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** foundation `Modifier.background(color, shape)`. */
object a_2 {
    /**
     * toULong keeps the packed bits as they are, so negative longs are valid colours.
     */
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
