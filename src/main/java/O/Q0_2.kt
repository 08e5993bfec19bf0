package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import bridge.JvmCompose

/** material3 `Icon(imageVector, contentDescription, modifier, tint)` (JVM `IconKt.Icon-ww6aTOc`). */
object Q0_2 {
    @JvmStatic
    fun a(imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        JvmCompose.call("androidx.compose.material3.IconKt", "Icon-ww6aTOc", imageVector, contentDescription, modifier, tint,
            composer, changed, default)
    }
}
