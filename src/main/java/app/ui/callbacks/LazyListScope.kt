package app.ui.callbacks

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** foundation's `LazyListScope`. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

/** `items(count, key, contentType, itemContent)` with the item content as the decompiled callers build it. */
fun LazyListScope.items(count: Int, key: (Int) -> Any, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
