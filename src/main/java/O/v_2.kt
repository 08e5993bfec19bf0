package O

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

/**
 * material3 `TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)` (JVM
 * `AppBarKt.TopAppBar-GHTll3U`) with fixed defaults, without the scrollBehavior argument: it is passed as its default.
 */
object v_2 {
    @JvmStatic
    fun b(title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
          expandedHeight: Float, windowInsets: WindowInsets?, colors: Any?, composer: Composer, changed: Int, default: Int) {
        // 128 is bit 7, scrollBehavior, so the null passed for it is replaced by the library
        // default. The caller's other bits are kept.
        JvmCompose.call("androidx.compose.material3.AppBarKt", "TopAppBar-GHTll3U", title, modifier, navigationIcon, actions,
            expandedHeight, windowInsets, colors, null, composer, changed, default or 128)
    }
}
