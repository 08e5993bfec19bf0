/*
 * Calls material3 Text by reflection. The method is looked up once, on first use, by its exact JVM
 * parameter list. It is then invoked statically with all twenty-one arguments in order. A failure
 * inside Text is unwrapped, so callers see the original exception.
 */
package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import java.lang.reflect.InvocationTargetException

/** material3 `Text(text: String, …)` (JVM `TextKt.Text--4IGK_g`), called with the caller's composer, `$changed` and `$default`. */
object G2_2 {
    /**
     * Lazy, so the class lookup and getMethod run on the first call to b. A missing class or
     * method therefore surfaces as an exception at that point.
     */
    private val text by lazy {
        // The colour, font size, spacing and line height are primitive long and the counts and
        // masks are primitive int. Boxed types would not match the signature.
        val l = java.lang.Long.TYPE
        val i = Integer.TYPE
        Class.forName("androidx.compose.material3.TextKt").getMethod("Text--4IGK_g", String::class.java, Modifier::class.java, l, l,
            FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, l, TextDecoration::class.java, TextAlign::class.java, l,
            i, java.lang.Boolean.TYPE, i, i, Function1::class.java, TextStyle::class.java, Composer::class.java, i, i, i)
    }

    @JvmStatic
    fun b(text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
          letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer,
          changed: Int, changed1: Int, default: Int) {
        try {
            // The receiver is null because the method is static. The Kotlin primitives are boxed
            // for invoke and unboxed again by reflection.
            this.text.invoke(null, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception that Text itself raised, in place of the
            // InvocationTargetException that wraps it.
            throw e.targetException
        }
    }
}
