package k2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** Library functions that R8 merged under one name. */
object K_2 {
    /** The locked-achievement icon getter (identified only by its use; read here as `Icons.Filled.Lock`, low confidence). */
    @JvmStatic fun r0(): ImageVector = Icons.Filled.Lock
}
