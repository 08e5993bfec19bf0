/*
 * Emits a foundation-layout Spacer by naming SpacerKt's Spacer to JvmCompose, passing the
 * modifier, composer and changed flags straight through.
 */
package z

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

/** foundation-layout `Spacer(modifier)` (JVM `SpacerKt`). */
object e_2 {
    @JvmStatic
    fun b(modifier: Modifier, composer: Composer, changed: Int) {
        JvmCompose.call("androidx.compose.foundation.layout.SpacerKt", "Spacer", modifier, composer, changed)
    }
}
