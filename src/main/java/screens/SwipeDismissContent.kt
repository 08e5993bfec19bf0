package screens

import O.SwipeDismissState
import O.SwipeDismissSurface
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.zenmenia.transcription.HistoryComposableSingletons
import snippets.SnippetsComposableSingletons

// variant picks the screen: 0 dictionary, 1 history, anything else snippets
class SwipeDismissContent(
    private val state: SwipeDismissState,
    private val content: @Composable () -> Unit,
    private val variant: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Implements the composable lambda type, so an instance can be passed wherever an
     * AnimatedVisibility content lambda is expected. The scope is ignored.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Only the dismiss background differs between branches. The state, modifier, the three
        // false flags and the wrapped content are always passed the same way.
        when (variant) {
            0 -> SwipeDismissSurface(
                state,
                DictionaryComposableSingletons.dismissBackground,
                Modifier,
                false,
                false,
                false,
                { content() },
            )
            1 -> SwipeDismissSurface(
                state,
                HistoryComposableSingletons.dismissBackground,
                Modifier,
                false,
                false,
                false,
                { content() },
            )
            else -> SwipeDismissSurface(
                state,
                SnippetsComposableSingletons.dismissBackground,
                Modifier,
                false,
                false,
                false,
                { content() },
            )
        }
    }
}
