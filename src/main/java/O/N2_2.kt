package O

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** material3 `Typography` with short field names (declaration order from displayLarge = a). */
class N2_2(typography: Typography) {
    /** titleLarge */
    @JvmField val g: TextStyle = typography.titleLarge
    /** titleMedium */
    @JvmField val h: TextStyle = typography.titleMedium
    /** titleSmall */
    @JvmField val i: TextStyle = typography.titleSmall
    /** bodyLarge */
    @JvmField val j: TextStyle = typography.bodyLarge
    /** bodyMedium */
    @JvmField val k: TextStyle = typography.bodyMedium
    /** bodySmall */
    @JvmField val l: TextStyle = typography.bodySmall
    /** labelMedium */
    @JvmField val n: TextStyle = typography.labelMedium
    /** labelSmall */
    @JvmField val o: TextStyle = typography.labelSmall
}
