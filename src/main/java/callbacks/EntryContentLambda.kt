/*
 * Runs a navigation back-stack entry's composable content. It casts the entry's destination to a
 * ComposeNavigator destination and calls the stored content lambda with the animation scope, the
 * entry and the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package callbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/** NavHost's inner content lambda: the entry's destination drawn with its own content. */
class EntryContentLambda(@JvmField val kind: Int, @JvmField val entry: NavBackStackEntry, @JvmField val scope: AnimatedContentScope) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Throws ClassCastException when the entry's destination belongs to another navigator. The
        // content is read as Any so it can be cast to the four-argument function shape.
        val content = (entry.destination as ComposeNavigator.Destination).content as Any
        (content as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit)(scope, entry, composer, 0)
    }
}
