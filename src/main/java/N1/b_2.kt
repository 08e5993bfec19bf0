/*
 * Reads the current composition's ViewModelStoreOwner, which may be null.
 */
package N1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import bridge.JvmCompose

object b_2 {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic
    fun a(composer: Composer, changed: Int): ViewModelStoreOwner? = JvmCompose.read(composer) { LocalViewModelStoreOwner.current }
}
