package midatix

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.screens2.ItemAccessLambda
import app.screens2.ItemContentLambda
import itemcontent.ItemSectionContent
import app.ui.wrappers.LazyGridItemSpec
import functions.MultiActionFunction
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

    /**
     * Items are added in a fixed order, and that order is the order shown in the list.
     */
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item(
            content = ScreenContentLambda2(
                2,
                headerState,
                dialogState
            )
        )
        lazyList.item(
            content = ScreenContentLambda2(
                3,
                onAction,
                footerState
            )
        )
        val deviceResponse = devicesState.value
        // With no devices, both the devices header and the rows are left out, but the section end
        // and the items after it are still added.
        if (deviceResponse.isNotEmpty()) {
            lazyList.item(
                content = devicesHeader
            )
            val keyBlock = MultiActionFunction(
                14
            )
            // Each row's key and content type come from the same list snapshot as the count, so
            // all three agree in size.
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
        // This item is added whether or not any devices were listed.
        lazyList.item(
            content = devicesSectionEnd
        )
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
