/*
 * A row-scoped wrapper that composes a stored composable lambda. The three kinds differ only in
 * the key and label of their trace event, which name a dictionary, a history and a snippet row.
 */
package screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import bridge.ComposerKt

/**
 * Any kind other than 0 and 1 takes the last branch.
 */
class SwipeDismissContentLambda(lambda: ComposableLambda, kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val content: ComposableLambda = lambda

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // Skips only when the bits under 0x11 equal exactly 16 and the composer can skip;
                // changed 16 skips, while 17 does not.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            600364714, changed, -1,
                            "app.zenmenia.ui.screens.dictionary.SwipeDismissDictEntry.<anonymous>.<anonymous> (DictionaryScreen.kt:278)"
                        )
                    }
                    // The content is called with 0 as its change flags, so this wrapper's own
                    // flags are not passed on to it.
                    this.content.invoke(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            922827715, changed, -1,
                            "app.zenmenia.ui.screens.history.SwipeDismissItem.<anonymous>.<anonymous> (HistoryScreen.kt:197)"
                        )
                    }
                    this.content.invoke(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -628083861, changed, -1,
                            "app.zenmenia.ui.screens.snippets.SwipeDismissSnippet.<anonymous>.<anonymous> (SnippetsScreen.kt:288)"
                        )
                    }
                    this.content.invoke(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
    }
}
