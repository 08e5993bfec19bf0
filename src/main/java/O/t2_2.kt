/*
 * Forwards material3 Surface, passing the caller's arguments, composer and masks through
 * unchanged.
 */
package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

object t2_2 {
    /** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    @JvmStatic
    fun a(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
          content: Any?, composer: Composer, changed: Int, default: Int) {
        // The colours are packed Longs and the two elevations are Float dp values, as the compiled
        // signature requires.
        JvmCompose.call("androidx.compose.material3.SurfaceKt", "Surface-T9BRK9s", modifier, shape, color, contentColor, tonalElevation,
            shadowElevation, border, content, composer, changed, default)
    }
}
