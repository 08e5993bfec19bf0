package bridge

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer

/** foundation's `ScrollKt.rememberScrollState`, called with a hand-passed composer (its initial value and `$default` left to the default). */
object ScrollKt {
    /**
     * Remembered in the caller's composition, so the scroll position survives recomposition.
     */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState =
        JvmCompose.read(composer) { androidx.compose.foundation.rememberScrollState() }
}
