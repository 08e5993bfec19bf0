/*
 * Forwards to Composer.materialize, expanding a Modifier's composed parts within the caller's
 * composition.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** compose-ui `Composer.materialize(modifier)`. */
object ComposedModifier {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
