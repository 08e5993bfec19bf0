package O

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import bridge.JvmCompose

/** material3 `MaterialTheme(colorScheme, shapes, typography, content)`, called with the caller's composer; shapes keep their default. */
object S0_2 {
    @JvmStatic
    fun a(colorScheme: U_2, shapes: Any?, typography: Typography, content: Any?, composer: Composer, changed: Int) {
        // Mask 2 is bit 1, shapes, so the shapes argument is replaced by its default. The wrapped
        // ColorScheme is passed, not U_2 itself.
        JvmCompose.call("androidx.compose.material3.MaterialThemeKt", "MaterialTheme", colorScheme.scheme, shapes, typography, content,
            composer, changed, 2)
    }
}
