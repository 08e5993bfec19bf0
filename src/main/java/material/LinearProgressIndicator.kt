/*
 * Draws a determinate linear progress bar that reads its fraction through the progress lambda
 * rather than taking a fixed value.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 `LinearProgressIndicator(progress: () -> Float, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator)`. */
object LinearProgressIndicator {
    /**
     * color and trackColor are packed color Longs, strokeCap is a packed Int and gapSize is a dp
     * Float, all passed as they are.
     */
    @JvmStatic
    fun draw(progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Function1<*, *>?,
             composer: Composer, changed: Int, default: Int) =
        O.G1_2.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, default)
}
