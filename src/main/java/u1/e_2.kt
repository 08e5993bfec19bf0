/*
 * Forwards to resolveDefaults, filling a text style's unset values for the given layout direction.
 */
package u1

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

/** ui-text's `resolveDefaults(style, direction)`. */
object e_2 {
    @JvmStatic fun d(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}
