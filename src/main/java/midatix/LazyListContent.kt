/*
 * Builds a lazy list in a fixed order: two top items, an optional device section, a closing item,
 * then two ComposeLambda items. Every item body passes through slot, which calls it with the
 * current composer. The device rows take their count, keys, content types and content from
 * devicesState, whose value is read each time the builder runs.
 */
package midatix

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.screens2.ItemAccessLambda
import app.screens2.ItemContentLambda
import app.screens2.ComposeLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.wrappers.LazyGridItemSpec
import app.zenmenia.core.network.DeviceResponse
import app.screens.ScreenContentLambda2

internal class LazyListContent(
    private val viewModel: AccountViewModel,
    private val dialogState: MutableState<Boolean>,
    private val selectedState: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val headerState: State<*>,
    private val footerState: State<*>,
    private val devicesState: State<List<*>>,
    private val onAction: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyList: LazyListScope) {
        // First item: ScreenContentLambda2 of kind 2, given the header state and the dialog flag.
        lazyList.item(
            content = slot(1737498169, ScreenContentLambda2(
                2,
                headerState,
                dialogState
            ))
        )
        lazyList.item(
            content = slot(1101136368, ScreenContentLambda2(
                3,
                onAction,
                footerState
            ))
        )
        // An empty device list skips the header and the rows, but the closing item below is still
        // added.
        val deviceResponse = devicesState.value
        if (deviceResponse.isNotEmpty()) {
            lazyList.item(
                content = devicesHeader
            )
            // MultiActionFunction(14), the device's id, while functions/MultiActionFunction is left out of the build
            val keyBlock: (Any?) -> Any? = { (it as DeviceResponse).id }
            // keyBlock casts each element to DeviceResponse, so a list holding any other type
            // fails at that cast when keys are computed.
            lazyList.items(
                count = deviceResponse.size,
                key = LazyGridItemSpec(
                    14,
                    keyBlock,
                    deviceResponse
                ),
                contentType = ItemAccessLambda(
                    deviceResponse,
                    1
                ),
                itemContent = ItemContentLambda(
                    deviceResponse,
                    this.selectedState,
                    1
                )
            )
        }
        lazyList.item(
            content = devicesSectionEnd
        )
        // The last two items take the view model and the pending state, as kinds 2 and 3.
        lazyList.item(
            content = ItemSectionContent(
                this.viewModel,
                2
            )
        )
        lazyList.item(
            content = ItemSectionContent(
                this.pendingState,
                3
            )
        )
    }

}

/** The devices header and the item ending the section (AccountScreen.kt's singletons lambda-3 and lambda-4). */
private val devicesHeader = slot(0, AccountMidaTix.lambda3)
private val devicesSectionEnd = slot(0, AccountMidaTix.lambda4)

/** The sign-out (kind 2) and delete-account (kind 3) button items: ComposeLambda as an item's content. */
private fun ItemSectionContent(captured: Any, kind: Int) = slot(kind, ComposeLambda(captured, kind))

/** An item body (a ComposableLambda, or a merged lambda of scope, composer and changed) as LazyListScope.item's content. */
private fun slot(key: Int, body: Any): @Composable LazyItemScope.() -> Unit {
    // A body that is already a ComposableLambda is used as is, and the key is ignored; any other
    // body is wrapped as a tracked composable lambda under that key.
    val lambda = body as? ComposableLambda ?: composableLambdaInstance(key, true, body)
    // The lambda is resolved once, when slot runs; each composition of the item only invokes it
    // with the current composer.
    return { lambda.invoke(this, currentComposer, 0) }
}
