/*
 * Hands stylus handwriting gestures on a legacy text field to foundation's API 34 handler. The
 * controller's selection manager is passed when a controller is given, and null otherwise. These
 * gesture classes exist only from API 34.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package input

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.PreviewableHandwritingGesture
import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.EditCommand
import controller.TextFieldController
import field.TextFieldState

/** foundation's `HandwritingGestureApi34` on the legacy text field: a gesture and its preview, run by the library. */
object HandwritingImpl {
    /**
     * Returns the library's result code for the gesture. Edits the gesture causes are delivered
     * through onEdit, not applied here.
     */
    fun handleGesture(state: TextFieldState, gesture: HandwritingGesture, controller: TextFieldController?, viewConfig: ViewConfiguration?, onEdit: (EditCommand) -> Unit): Int =
        with(HandwritingGestureApi34) { state.legacy.performHandwritingGesture(gesture, controller?.manager, viewConfig, onEdit) }

    /**
     * Returns whether a preview was shown. The cancellation signal lets the caller clear that
     * preview later.
     */
    fun handlePreviewGesture(state: TextFieldState, gesture: PreviewableHandwritingGesture, controller: TextFieldController?, signal: CancellationSignal?): Boolean =
        with(HandwritingGestureApi34) { state.legacy.previewHandwritingGesture(gesture, controller?.manager, signal) }
}
