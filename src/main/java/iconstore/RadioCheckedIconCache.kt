package iconstore

import androidx.compose.ui.graphics.vector.ImageVector

/** The backing field that caches material-icons `Icons.Filled.RadioButtonChecked` once built. */
object RadioCheckedIconCache {
    /**
     * Null until the icon is first built; later reads reuse the same ImageVector.
     */
    @JvmField var radioCheckedIcon: ImageVector? = null
}
