package snippetitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import bridge.JvmCompose
import midatix.StateSetter
import screens.SwipeDismissContent

/** A list row: the snippet card, swiped away to delete the snippet. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SwipeDismissSnippet(onDismiss: () -> Unit, content: ComposableLambda) {
    val dismissed = remember { mutableStateOf<Any?>(false) }
    val state = rememberSwipeToDismissBoxState(confirmValueChange = remember { StateSetter(dismissed, 10) } as (SwipeToDismissBoxValue) -> Boolean)
    LaunchedEffect(dismissed.value) { if (dismissed.value == true) onDismiss() }
    val row = SwipeDismissContent(state, { content.invoke(currentComposer, 0) }, 2)
    // called, not handed over as the content: its class has no generic invoke(Object, Object, Object)
    AnimatedVisibility(dismissed.value != true, exit = shrinkVertically() + fadeOut()) { row(this) }
}

object SnippetItems {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun swipeDismissSnippet(onDismiss: Function0<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        JvmCompose.draw(composer) { SwipeDismissSnippet(onDismiss as () -> Unit, content) }
}
