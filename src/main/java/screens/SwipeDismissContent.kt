package screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SwipeToDismissBox as SwipeDismissSurface
import androidx.compose.material3.SwipeToDismissBoxState as SwipeDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.zenmenia.transcription.HistoryComposableSingletons
import snippets.SnippetsScreenLambdas

// variant picks the screen: 0 dictionary, 1 history, anything else snippets
class SwipeDismissContent(
    private val state: SwipeDismissState,
    private val content: @Composable () -> Unit,
    private val variant: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Implements the composable lambda type, but the compiler gives the class no callable Function3
     * bridge: call it inside the AnimatedVisibility content lambda, `{ SwipeDismissContent(...)(this) }`.
     * The scope is ignored.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Only the dismiss background differs between branches. The state, modifier, the three
        // flags (both swipe directions and the gesture enabled) and the wrapped content are always
        // passed the same way.
        when (variant) {
            0 -> SwipeDismissSurface(
                state,
                { DictionaryComposableSingletons.dismissBackground.invoke(this, currentComposer, 0) },
                Modifier,
                true,
                true,
                true,
                { content() },
            )
            1 -> SwipeDismissSurface(
                state,
                { HistoryComposableSingletons.dismissBackground.invoke(this, currentComposer, 0) },
                Modifier,
                true,
                true,
                true,
                { content() },
            )
            else -> SwipeDismissSurface(
                state,
                SnippetsScreenLambdas.SWIPE_TO_DISMISS_LAMBDA,
                Modifier,
                true,
                true,
                true,
                { content() },
            )
        }
    }
}
