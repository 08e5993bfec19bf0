package R3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Merged holder: [c] is the backing field that caches material-icons `Icons.Filled.AutoAwesome`; [C] is the unlocked-achievement icon
 * getter (identified only by its use; read here as `Icons.Filled.EmojiEvents`, low confidence).
 */
object a_2 {
    @JvmField var c: ImageVector? = null

    @JvmStatic fun C(): ImageVector = Icons.Filled.EmojiEvents
}
