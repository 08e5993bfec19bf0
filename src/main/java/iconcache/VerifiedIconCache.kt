package iconcache

import androidx.compose.ui.graphics.vector.ImageVector

/** The backing field that caches material-icons `Icons.Filled.Verified` once built. */
object VerifiedIconCache {
    /**
     * Null until the icon is first built; later reads reuse the same ImageVector.
     */
    @JvmField var verifiedIcon: ImageVector? = null
}
