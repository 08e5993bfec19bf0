package m3

import androidx.compose.ui.graphics.vector.ImageVector

/** Merged holder: [b] is the backing field that caches material-icons `Icons.Filled.ContentCopy`. */
object a_2 {
    @JvmField var b: ImageVector? = null
}
