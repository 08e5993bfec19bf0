package R3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Merged holder: [c] and [e_3] are the backing fields that cache material-icons `Icons.Filled.AutoAwesome` and
 * `Icons.Filled.Share`; [C] is the unlocked-achievement icon
 * getter (identified only by its use; read here as `Icons.Filled.EmojiEvents`).
 */
object a_2 {
    /**
     * Both start null and nothing here sets them, so readers must handle null.
     */
    @JvmField var c: ImageVector? = null
    @JvmField var e_3: ImageVector? = null

    /**
     * Returns the library icon on each call; it is not cached in c or e_3.
     */
    @JvmStatic fun C(): ImageVector = Icons.Filled.EmojiEvents
}
