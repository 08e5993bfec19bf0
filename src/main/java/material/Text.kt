/*
 * Draws a string with Material text styling, with every argument spelled out.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** material3 `Text(text: String, …)`. */
object Text {
    /**
     * Value-typed arguments arrive as their packed forms: color, fontSize, letterSpacing and
     * lineHeight are Longs and overflow is an Int. The composer and the three trailing ints go
     * through unchanged and must be the caller's own, in this order.
     */
    @JvmStatic
    fun draw(text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
             letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer,
             changed: Int, changed1: Int, default: Int) =
        O.G2_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
            overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
