package i0

import androidx.compose.ui.graphics.vector.ImageVector

/** Merged holder: [e_3] is the backing field that caches material-icons `Icons.Filled.CheckCircle` once built. */
object c_2 {
    @JvmField var e_3: ImageVector? = null
}
