package listeners

/** ui-text's `EditCommand`: applies itself to the buffer. */
interface ChangeListener {
    /**
     * The buffer is changed in place, and nothing is returned.
     */
    fun apply(state: EditState)
}

/** ui-text's `EditingBuffer`. */
class EditState(val buffer: androidx.compose.ui.text.input.EditingBuffer)
