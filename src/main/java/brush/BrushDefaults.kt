/*
 * Converts Bounds' rect to an android.graphics.RectF.
 */
package brush

import androidx.compose.ui.graphics.toAndroidRectF
import geometry.Bounds

/** ui-graphics' `Rect.toAndroidRectF()`. */
object BrushDefaults {
    @JvmStatic
    fun toRectF(bounds: Bounds): android.graphics.RectF = bounds.rect.toAndroidRectF()
}
