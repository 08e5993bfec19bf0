/*
 * Renders one composable body for each kind, used by lazy lists and navigation. Kinds 0 and 2 are
 * lazy-list item bodies: they take the item scope and index, look up a dictionary entry or a
 * snippet in the captured list, and remember a delete callback built from the view model and that
 * item. They then pass the callback, along with the row content, to a swipe-to-dismiss wrapper.
 * Kind 1 is a navigation host body that resolves a back-stack entry and composes its content
 * through the owners provider. All four arguments arrive untyped and each branch casts them, so
 * callers must pass values that match the branch.
 */
package screens

import actions.ActionCallback
import animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bridge.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.ViewModel
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import callbacks.EntryContentLambda
import keyboard.ScreenContentLambda
import dictionary.DictionaryEntryItems
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import navcompose.LocalOwnersProviders
import androidx.navigation.NavBackStackEntry
import snippetitems.SnippetItems
import snippets.SnippetViewModel

/**
 * The first constructor always produces kind 1. The second takes kind from the caller and stores
 * the list as source and the view model as extra.
 */
class ItemContentLambda : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val source: Any?

    @JvmField
    val mutableState: MutableState<*>

    @JvmField
    val extra: Any?

    constructor(holder: SaveableStateHolder, state: MutableState<*>, backStack: State<*>) : super(4) {
        this.kind = 1
        this.source = holder
        this.mutableState = state
        this.extra = backStack
    }

    constructor(items: List<*>, viewModel: ViewModel, state: MutableState<*>, kind: Int) : super(4) {
        this.kind = kind
        this.source = items
        this.extra = viewModel
        this.mutableState = state
    }

    override fun invoke(receiver: Any?, item: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val itemScope = receiver as LazyItemScope
                val index = (item as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // Bits under 6 describe the item scope: when the caller supplied none, the
                // composer is asked and 4 (changed) or 2 (unchanged) is merged in. Bits under 0x30
                // work the same way for the index, using 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs the masked dirty value to equal exactly 146. For example, changed
                // 128 with the scope and index unchanged gives 128|2|16 = 146 and can skip, while
                // changed 0 gives 18 and always recomposes.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                        )
                    }
                    // The index comes from the same list whose size was passed to items, so it is
                    // in range for that snapshot.
                    val entry = (this.source as List<*>)[index] as DictionaryEntryEntity
                    // Two replace groups open here: the inner one closes once the callback is
                    // remembered, and the outer one after the swipe wrapper. The pairs must stay
                    // balanced.
                    composer.startReplaceGroup(-976789742)
                    composer.startReplaceGroup(-447150015)
                    val viewModel = this.extra as DictionaryViewModel
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(entry)
                    var remembered = composer.rememberedValue()
                    // The callback is rebuilt only when the view model or entry instance changed
                    // or nothing is remembered yet. Otherwise the wrapper gets the same callback
                    // object across recompositions.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ActionCallback(3, viewModel, entry)
                        composer.updateRememberedValue(remembered)
                    }
                    val callback = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // The row content is a remembered composable lambda over the entry and the
                    // shared mutable state.
                    DictionaryEntryItems.swipeDismissEntry(
                        callback,
                        ComposableLambdaKt.rememberComposableLambda(
                            -24582944, true, ScreenContentLambda(2, entry, this.mutableState), composer, 54
                        ),
                        composer, 48
                    )
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
            1 -> {
                val contentScope = receiver as AnimatedContentScope
                var entry = item as NavBackStackEntry?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        820763100, changed, -1,
                        "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:689)"
                    )
                }
                // Unless the flag is set, look the entry up in the current back stack (null if absent)
                if (!(this.mutableState.value as Boolean)) {
                    val backStack = (this.extra as State<*>).value as List<*>
                    // The backward walk keeps the last element equal to the entry. For a stack [A,
                    // B] with entry B, the first step matches; an entry absent from the stack ends
                    // up null.
                    val iterator = backStack.listIterator(backStack.size)
                    while (true) {
                        val candidate: Any?
                        if (iterator.hasPrevious()) {
                            candidate = iterator.previous()
                            if (entry != candidate) {
                                continue
                            }
                        } else {
                            candidate = null
                        }
                        entry = candidate as NavBackStackEntry?
                        break
                    }
                }
                // A null entry, whether passed in as null or not found, composes nothing, but the
                // trace is still closed.
                if (entry != null) {
                    val lambda = ComposableLambdaKt.rememberComposableLambda(
                        -1263531443, true, EntryContentLambda(14, entry, contentScope), composer, 54
                    )
                    // The saveable-state holder from the first constructor is passed along with
                    // the entry and the remembered content.
                    LocalOwnersProviders.localOwnersProvider(entry, this.source as SaveableStateHolder, lambda, composer, 384)
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = receiver as LazyItemScope
                val index = (item as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                        )
                    }
                    // Follows the same flow as the dictionary branch, but with a snippet item, a
                    // snippet view model and its own group keys.
                    val snippet = (this.source as List<*>)[index] as SnippetEntity
                    composer.startReplaceGroup(859062111)
                    composer.startReplaceGroup(-942118440)
                    val viewModel = this.extra as SnippetViewModel
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(snippet)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ActionCallback(6, viewModel, snippet)
                        composer.updateRememberedValue(remembered)
                    }
                    val callback = remembered as Function0<*>
                    composer.endReplaceGroup()
                    SnippetItems.swipeDismissSnippet(
                        callback,
                        ComposableLambdaKt.rememberComposableLambda(
                            2122883714, true, ScreenContentLambda(3, snippet, this.mutableState), composer, 54
                        ),
                        composer, 48
                    )
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
