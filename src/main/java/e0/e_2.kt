@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * compose-ui `ImageVector.Builder`, built through its synthetic default constructor: a bit set in [default] takes the real
 * default (bit 5 tintColor = Unspecified, bit 6 tintBlendMode = SrcIn, bit 7 autoMirror = false); [b] is build().
 */
class e_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
          tintBlendMode: Int, autoMirror: Boolean, default: Int) {
    /**
     * Bits 32, 64 and 128 of default replace tintColor, tintBlendMode and autoMirror, so default
     * 224 ignores all three arguments; tintColor holds a Color's packed bits.
     */
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (default and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        if (default and 128 != 0) false else autoMirror)

    /**
     * The builder is single use: after build(), further calls throw.
     */
    fun b(): ImageVector = builder.build()

    companion object {
        /** materialPath's fill, `SolidColor(Color.Black)`, for Java, which can't call SolidColor's value-class constructor. */
        @JvmField val blackFill: Brush = SolidColor(Color.Black)

        /** The material-icons `materialPath` call: addPath(pathData, fill). */
        @JvmStatic fun a(builder: e_2, nodes: List<PathNode>, fill: Brush) {
            // Paths are drawn in the order they are added, so later paths paint over earlier ones.
            builder.builder.addPath(pathData = nodes, fill = fill)
        }
    }
}
