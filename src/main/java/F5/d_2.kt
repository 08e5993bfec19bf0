@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package F5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.glance.GlanceModifier
import androidx.glance.text.TextStyle
import bridge.JvmCompose

/**
 * foundation `LazyColumn` ([b]) and `LazyRow` ([c]) with fixed defaults, without a `$default` mask: the state, cross-axis alignment,
 * fling behavior and userScrollEnabled passed (null, null, null, false) are placeholders and take their defaults; and Glance `Text` ([f]).
 * The field [c] caches material-icons `Icons.Filled.Search`; [h] is ui's drag-and-drop `contains(node, position)` ([positions.NodeBounds]).
 */
object d_2 {
    /**
     * It starts null and holds the icon only after something assigns it.
     */
    @JvmField var c: ImageVector? = null
    /**
     * Bit i marks parameter i as defaulted, counting modifier as bit 0. 0b1110_0010 sets bits 1,
     * 5, 6 and 7, so state, alignment, flingBehavior and userScrollEnabled take their defaults
     * whatever is passed.
     */
    private const val DEFAULTS = 0b1110_0010

    /**
     * position is an Offset's packed value, as l_2.c produces.
     */
    @JvmStatic
    fun h(node: androidx.compose.ui.node.DelegatableNode, position: Long): Boolean =
        positions.NodeBounds.contains(node, androidx.compose.ui.geometry.Offset(position))

    @JvmStatic
    fun b(modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean, arrangement: Arrangement.Vertical?,
          alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int) {
        JvmCompose.call("androidx.compose.foundation.lazy.LazyDslKt", "LazyColumn", modifier, state, contentPadding,
            reverseLayout, arrangement, alignment, flingBehavior, userScrollEnabled, content, composer, changed, DEFAULTS)
    }

    @JvmStatic
    fun c(modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean, arrangement: Arrangement.Horizontal?,
          alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int) {
        JvmCompose.call("androidx.compose.foundation.lazy.LazyDslKt", "LazyRow", modifier, state, contentPadding,
            reverseLayout, arrangement, alignment, flingBehavior, userScrollEnabled, content, composer, changed, DEFAULTS)
    }

    /** Glance Text(text, modifier, style, maxLines): the null modifier and the 0 maxLines passed are placeholders for their defaults. */
    @JvmStatic
    fun f(text: String, modifier: GlanceModifier?, style: TextStyle?, maxLines: Int, composer: Composer, changed: Int) {
        // 0b1010 sets bits 1 and 3, so modifier and maxLines take their defaults while text and
        // style are used as passed.
        JvmCompose.call("androidx.glance.text.TextKt", "Text", text, modifier, style, maxLines, composer, changed, 0b1010)
    }
}
