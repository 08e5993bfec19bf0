/*
 * Reads the current Material theme through the caller's composer and copies three values into
 * plain fields.
 */
package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import bridge.JvmCompose

/** material3 `MaterialTheme.typography` / `.colorScheme` under renamed fields (caption = labelSmall, body = bodyMedium, muted = onSurfaceVariant). */
object AppTheme {
    class Typography(@JvmField val caption: TextStyle, @JvmField val body: TextStyle)

    class Colors(@JvmField val muted: Long)

    /**
     * Builds a new holder on each call, so the styles are those of the theme in force where it is
     * called.
     */
    @JvmStatic fun typography(composer: Composer): Typography = JvmCompose.read(composer) {
        MaterialTheme.typography.let { Typography(it.labelSmall, it.bodyMedium) }
    }

    @JvmStatic fun colors(composer: Composer): Colors = JvmCompose.read(composer) {
        // Color.value is an unsigned packed 64-bit color, and toLong keeps the same bits, so muted
        // can go wherever a packed color Long is taken.
        Colors(MaterialTheme.colorScheme.onSurfaceVariant.value.toLong())
    }
}
