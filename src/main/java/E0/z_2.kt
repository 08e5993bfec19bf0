package E0

import androidx.compose.ui.text.font.FontWeight

/** compose-ui text `FontWeight` companion constants: [i] Medium, [j] SemiBold, [k] Bold. */
object z_2 {
    /**
     * These are read once at init, so callers share the library's own instances.
     */
    @JvmField val i: FontWeight = FontWeight.Medium
    @JvmField val j: FontWeight = FontWeight.SemiBold
    @JvmField val k: FontWeight = FontWeight.Bold
}
