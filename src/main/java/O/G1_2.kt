/*
 * Forwards to material3's circular and linear progress indicators. The caller's composer and its
 * $changed and $default masks pass through unchanged with the other arguments, under the library's
 * JVM method names.
 */
package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

/** material3 progress indicators: [a] indeterminate `CircularProgressIndicator`, [b] `LinearProgressIndicator(progress: () -> Float, …)`. */
object G1_2 {
    /**
     * Both indicators are compiled into this one class, so the two calls share its name.
     */
    private const val owner = "androidx.compose.material3.ProgressIndicatorKt"

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        // The suffix after the dash belongs to the compiled name and must match the library's name
        // exactly.
        JvmCompose.call(owner, "CircularProgressIndicator-LxG7B9w", modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    @JvmStatic
    fun b(progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Function1<*, *>?,
          composer: Composer, changed: Int, default: Int) {
        JvmCompose.call(owner, "LinearProgressIndicator-GJbTh5U", progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator,
            composer, changed, default)
    }
}
