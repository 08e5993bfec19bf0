package O

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

/** material3 NavigationBar and NavigationBarItem: the omitted arguments take their defaults. */
object m1_2 {
    /** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content). */
    @JvmStatic
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, insets: WindowInsets?, content: Any?,
          composer: Composer, changed: Int) {
        // 0b11111 sets bits 0 to 4, so modifier, both colours, tonalElevation and insets take
        // their defaults whatever is passed. Only content, bit 5, is used as given.
        JvmCompose.call("androidx.compose.material3.NavigationBarKt", "NavigationBar-HsRjFd4", modifier, containerColor, contentColor, tonalElevation,
            insets, content, composer, changed, 0b11111)
    }

    /** RowScope.NavigationBarItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors, interactionSource). */
    @JvmStatic
    fun b(scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any?, modifier: Modifier?, enabled: Boolean, label: Any?,
          alwaysShowLabel: Boolean, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int) {
        // modifier, enabled, alwaysShowLabel, colors and interactionSource take their defaults
        JvmCompose.call("androidx.compose.material3.NavigationBarKt", "NavigationBarItem", scope, selected, onClick, icon, modifier, enabled, label,
            alwaysShowLabel, colors, interactionSource, composer, changed, 0b111011000)
    }
}
