@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** foundation-layout `RowScopeInstance` ([a]); its member [a] is `Modifier.weight(weight, fill)`. */
class i0_2 private constructor() {
    /**
     * RowScopeInstance makes the RowScope member weight callable outside a Row content lambda.
     * Compose requires weight > 0.
     */
    fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(RowScopeInstance) { modifier.weight(weight, fill) }

    companion object {
        /**
         * The private constructor makes this the only instance.
         */
        @JvmField val a = i0_2()
    }
}
