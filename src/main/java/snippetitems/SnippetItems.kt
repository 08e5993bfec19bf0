/*
 * Supplies the snippet list's swipe-to-delete row by fixing SwipeDismissRow's setter kind at 10
 * and its variant at 2. A static entry draws the same row through JvmCompose.draw for callers
 * holding a Composer.
 */
package snippetitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import bridge.JvmCompose
import screens.SwipeDismissRow

/** A list row: the snippet card, swiped away to delete the snippet. */
@Composable
fun SwipeDismissSnippet(onDismiss: () -> Unit, content: ComposableLambda) = SwipeDismissRow(onDismiss, content, 10, 2)

object SnippetItems {
    // changed is not passed on, and onDismiss is cast to () -> Unit unchecked.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun swipeDismissSnippet(onDismiss: Function0<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        JvmCompose.draw(composer) { SwipeDismissSnippet(onDismiss as () -> Unit, content) }
}
