/*
 * Exposes a lazy layout's semantic state, so code outside the foundation module can read its
 * collection info.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.compose

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState

/** foundation's `LazyLayoutSemanticState`: [semanticsInfo] is its collectionInfo. */
class SemanticState(val state: LazyLayoutSemanticState) {
    /**
     * Reads the collection info again on each call; nothing is cached here.
     */
    fun semanticsInfo() = state.collectionInfo()
}
