/*
 * Builds material3 button colour sets in which only the content colour is chosen. The packed Long
 * is turned back into a Color, and the read runs in the caller's composition.
 */
package O

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import bridge.JvmCompose

/** material3 `ButtonDefaults` with fixed defaults: [e] is outlinedButtonColors(contentColor = …), [f] textButtonColors; the other colours default. */
object x {
    /**
     * Color is built from the raw ULong, so the packed bits pass through unchanged, colour space
     * included.
     */
    @JvmStatic
    fun e(contentColor: Long, composer: Composer): ButtonColors =
        JvmCompose.read(composer) { ButtonDefaults.outlinedButtonColors(contentColor = Color(contentColor.toULong())) }

    /** textButtonColors(contentColor = …). */
    @JvmStatic
    fun f(contentColor: Long, composer: Composer, changed: Int): ButtonColors =
        JvmCompose.read(composer) { ButtonDefaults.textButtonColors(contentColor = Color(contentColor.toULong())) }
}
