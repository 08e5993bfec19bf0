@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import graphics.SolidColorFill

/**
 * compose-ui `ImageVector.Builder`, built through its synthetic default constructor: a bit set in [default] takes the real default
 * (bit 5 tintColor = Unspecified, bit 6 tintBlendMode = SrcIn, bit 7 autoMirror = false).
 */
class ImageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
                         tintBlendMode: Int, autoMirror: Boolean, default: Int) {
    /**
     * Each mask bit is tested on its own. For example, default = 224 (32 + 64 + 128) takes all
     * three defaults and ignores tintColor, tintBlendMode and autoMirror.
     */
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (default and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        if (default and 128 != 0) false else autoMirror)

    /**
     * build can be called only once per builder, since ImageVector.Builder rejects a second build.
     */
    fun build(): ImageVector = builder.build()

    companion object {
        /** The material-icons `materialPath` call: addPath(pathData, fill = brush). */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: SolidColorFill) {
            // Each call appends one path, so paths are drawn in the order they were added.
            builder.builder.addPath(pathData = nodes, fill = fill.brush)
        }
    }
}
