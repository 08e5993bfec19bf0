package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

/** material3 `HorizontalDivider(modifier, thickness, color)`, called with the caller's composer and its `$changed`/`$default` ints. */
object Dividers {
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        // It is reached reflectively by its mangled JVM name. The default bits mark parameters
        // left at their defaults.
        JvmCompose.call("androidx.compose.material3.DividerKt", "HorizontalDivider-9IZ8Weo", modifier, thickness, color, composer, changed, default)
    }
}
