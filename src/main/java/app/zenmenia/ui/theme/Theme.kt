/*
 * Wraps content in MaterialTheme, choosing the default dark or light colour scheme and applying
 * ThemeTypography's typography.
 */
package app.zenmenia.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import theme.ThemeTypography

/** The app's Material theme: light or dark colours, the app's typography. */
@Composable
fun ZenmeniaTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // darkTheme defaults to the system setting, so callers only pass it to force one mode.
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        typography = ThemeTypography.typography,
        content = content,
    )
}
