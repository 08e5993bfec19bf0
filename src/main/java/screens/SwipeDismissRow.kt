package screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import midatix.StateSetter

/**
 * A list row: [content], swiped away to call [onDismiss]. [setterKind] is the StateSetter kind that marks it
 * dismissed and [variant] the SwipeDismissContent screen (0 dictionary, 2 snippets).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SwipeDismissRow(onDismiss: () -> Unit, content: ComposableLambda, setterKind: Int, variant: Int) {
    // Holds Any?, so it is compared with == true rather than read as a Boolean.
    val dismissed = remember { mutableStateOf<Any?>(false) }
    // The setter is remembered, so the swipe state keeps the same confirm callback across
    // recompositions.
    val state = rememberSwipeToDismissBoxState(confirmValueChange = remember { StateSetter(dismissed, setterKind) } as (SwipeToDismissBoxValue) -> Boolean)
    // onDismiss runs from this effect after the flag turns true, not inside the swipe callback. It
    // runs once for each change to true.
    LaunchedEffect(dismissed.value) { if (dismissed.value == true) onDismiss() }
    val row = SwipeDismissContent(state, { content.invoke(currentComposer, 0) }, variant)
    // called, not handed over as the content: its class has no generic invoke(Object, Object, Object)
    AnimatedVisibility(dismissed.value != true, exit = shrinkVertically() + fadeOut()) { row(this) }
}
