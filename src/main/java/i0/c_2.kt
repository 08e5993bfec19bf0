package i0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.glance.GlanceModifier
import bridge.JvmCompose

/**
 * Merged holder: [e_3] is the backing field that caches material-icons `Icons.Filled.CheckCircle` once built; [i] is Glance
 * `Row(modifier, horizontalAlignment, verticalAlignment, content)`.
 */
object c_2 {
    /**
     * Null until the icon is first built; later reads reuse the same ImageVector.
     */
    @JvmField var e_3: ImageVector? = null

    @JvmStatic
    fun i(modifier: GlanceModifier, horizontalAlignment: Int, verticalAlignment: Int, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        // The final 0 is the default mask, so every given argument is used.
        JvmCompose.call("androidx.glance.layout.RowKt", "Row-lMAjyxE", modifier, horizontalAlignment, verticalAlignment, content, composer, changed, 0)
    }
}
