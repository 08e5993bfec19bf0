/*
 * Holds one default Material 3 Typography, created once.
 */
package theme

import androidx.compose.material3.Typography

object ThemeTypography {
    val typography = Typography()
}
