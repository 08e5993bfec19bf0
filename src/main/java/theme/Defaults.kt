/*
 * Applies ZenmeniaTheme to untyped content, for callers that pass a Composer directly.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.zenmenia.ui.theme.ZenmeniaTheme

object Defaults {
    /** ZenmeniaTheme(darkTheme, content) with the caller's composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(darkTheme: Boolean, content: Any, composer: Composer, changed: Int) {
        // The lambda runs with changed 0. content must be a composable lambda, or the cast fails
        // when it runs.
        val body: @Composable () -> Unit = { ZenmeniaTheme(darkTheme, content as @Composable () -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
