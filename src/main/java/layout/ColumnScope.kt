@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

/** foundation-layout `ColumnScopeInstance` ([instance]) with its `Modifier.weight(weight, fill)`. */
class ColumnScope private constructor() {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(ColumnScopeInstance) { modifier.weight(weight, fill) }

    companion object {
        @JvmField val instance = ColumnScope()
    }
}
