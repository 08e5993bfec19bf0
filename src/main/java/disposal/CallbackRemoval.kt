package disposal

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/** The back handlers' `onDispose { callback.remove() }` (kinds 8 and 9). */
class CallbackRemoval(val callback: OnBackPressedCallback, val kind: Int) : DisposableEffectResult {
    /**
     * Unregisters the back callback so it no longer intercepts back presses.
     */
    override fun dispose() = callback.remove()
}
