package v

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import bridge.JvmCompose

/** ui-text's `Paragraph`: [a] builds one (`Paragraph(text, style, constraints, ...)` with its `$default` mask), [b] is its height. */
class g_2(val paragraph: Paragraph) {
    /**
     * The height is in pixels, covering the laid-out lines up to maxLines.
     */
    fun b(): Float = paragraph.height

    companion object {
        /**
         * defaults is the `$default` mask, with one bit per parameter; a set bit makes the callee
         * use that parameter's own default. The null and false values fill the parameters this
         * method does not expose.
         */
        @JvmStatic
        fun a(text: String, style: TextStyle, constraints: Long, density: Density, resolver: FontFamily.Resolver, spanStyles: List<*>?, maxLines: Int, defaults: Int) =
            g_2(JvmCompose.call("androidx.compose.ui.text.ParagraphKt", "Paragraph-UdtVg6A\$default",
                text, style, constraints, density, resolver, spanStyles, null, maxLines, false, defaults, null) as Paragraph)
    }
}
