@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3 `LocalColorScheme`: [a] reads the current scheme, seen through [U_2]'s field names. */
object W_2 {
    /**
     * Unless a value is provided for a, each read wraps the scheme the nearest MaterialTheme
     * supplies in a new U_2.
     */
    @JvmField val a: CompositionLocal<U_2> = compositionLocalWithComputedDefaultOf { U_2(LocalColorScheme.currentValue) }
}
