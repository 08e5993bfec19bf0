@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bridge

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** foundation-layout's internal `BoxScopeInstance` with short names: [a] the instance, [a] (alignment) `Modifier.align(alignment)`. */
object BoxScopeInstance {
    val a: BoxScopeInstance get() = this

    /**
     * align is only visible in BoxScope, so it is called with the library's own instance as
     * receiver.
     */
    fun a(alignment: Alignment): Modifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { Modifier.align(alignment) }
}
