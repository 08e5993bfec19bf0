/*
 * Forwards material3 Scaffold, passing the caller's arguments, composer and masks through
 * unchanged.
 */
package O

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

object O1_2 {
    /** material3 Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, contentWindowInsets, content). */
    @JvmStatic
    fun a(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
          containerColor: Long, contentColor: Long, insets: WindowInsets?, content: Any?, composer: Composer, changed: Int, default: Int) {
        // fabPosition is an Int and the two colours are packed Longs, which matches the
        // value-class parameters in the compiled Scaffold signature named here.
        JvmCompose.call("androidx.compose.material3.ScaffoldKt", "Scaffold-TvnljyQ", modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
            fabPosition, containerColor, contentColor, insets, content, composer, changed, default)
    }
}
