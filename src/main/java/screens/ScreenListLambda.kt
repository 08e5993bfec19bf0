/*
 * A single-argument callback whose role depends on kind. Kind 0 and any kind other than 1 fill a
 * lazy list from the current value of a State holding a list, pairing keys and content types with
 * an item body for dictionary entries or snippets. Kind 1 registers an onboarding lifecycle
 * observer on a lifecycle owner and returns a result built from both.
 */
package screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bridge.ComposableLambdaKt
import androidx.lifecycle.LifecycleOwner
import callbacks.DisposeEffectResult
import app.screens2.ItemAccessLambda as ContentTypeLambda
import itemkeys.KeySelector
import app.ui.wrappers.LazyGridItemSpec as IndexedKeyLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.callbacks.items
import app.zenmenia.onboarding.OnboardingLifecycleObserver
import snippets.SnippetViewModel

/**
 * The constructor arguments are stored untyped; their meaning depends on kind, and each branch
 * casts them.
 */
class ScreenListLambda(first: Any?, second: Any?, third: Any?, kind: Int) : (Any?) -> Any? {
    @JvmField
    val kind: Int = kind

    @JvmField
    val source: Any? = first

    @JvmField
    val handler: Any? = second

    @JvmField
    val target: Any? = third

    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val lazyColumn = arg as LazyListScope
                // The list is read once, so the count, the key and content-type lambdas and the
                // item content all index the same snapshot.
                val list = (this.source as State<*>).value as List<*>
                val keySelector = KeySelector(15)
                lazyColumn.items(
                    list.size, IndexedKeyLambda(20, keySelector, list), ContentTypeLambda(list, 3),
                    ComposableLambdaKt.composableLambdaInstance(
                        -632812321, true,
                        ItemContentLambda(list, this.handler as DictionaryViewModel, this.target as MutableState<*>, 0)
                    )
                )
                return Unit
            }
            1 -> {
                val observer = OnboardingLifecycleObserver(this.handler as Function0<*>, this.target as Context, 0)
                val lifecycleOwner = this.source as LifecycleOwner
                // The observer is added before the result is built, so the result holds the exact
                // instance that was registered.
                lifecycleOwner.lifecycle.addObserver(observer)
                return DisposeEffectResult(2, lifecycleOwner, observer)
            }
            else -> {
                val lazyColumn = arg as LazyListScope
                val list = (this.source as State<*>).value as List<*>
                val keySelector = KeySelector(22)
                lazyColumn.items(
                    list.size, IndexedKeyLambda(28, keySelector, list), ContentTypeLambda(list, 5),
                    ComposableLambdaKt.composableLambdaInstance(
                        -632812321, true,
                        ItemContentLambda(list, this.handler as SnippetViewModel, this.target as MutableState<*>, 2)
                    )
                )
                return Unit
            }
        }
    }
}
