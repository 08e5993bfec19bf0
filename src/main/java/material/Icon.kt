/*
 * Draws a vector icon from plain arguments, with tint given as a packed color Long.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 `Icon(imageVector, contentDescription, modifier, tint)`. */
object Icon {
    /**
     * All arguments, the composer and both int masks go through unchanged and in order.
     */
    @JvmStatic
    fun draw(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        O.Q0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
