/*
 * Exposes the parts of a LegacyTextFieldState that drawing the text field reads: its layout
 * result, the preview highlight ranges, the selection background colour and the highlight paint.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package textfield

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.derivedStateOf

/** foundation's `LegacyTextFieldState`: what the text field's drawBehind reads. */
class TextFieldDrawState(val state: LegacyTextFieldState) {
    val layoutResult get() = state.layoutResult
    /**
     * Derived states invalidate their readers only when the computed range changes. The getters,
     * by contrast, re-read the state on each access.
     */
    val selectionPreviewRange = derivedStateOf { state.selectionPreviewHighlightRange }
    val deletionPreviewRange = derivedStateOf { state.deletionPreviewHighlightRange }
    val selectionBackgroundColor get() = state.selectionBackgroundColor
    val highlightPaint get() = state.highlightPaint
}
