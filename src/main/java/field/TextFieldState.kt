package field

import androidx.compose.runtime.mutableStateOf
import text.TextRange

/** foundation's `LegacyTextFieldState`: the two ranges a cancelled handwriting preview clears. */
class TextFieldState {
    @JvmField val selection = mutableStateOf(TextRange(TextRange.ZERO))
    @JvmField val composition = mutableStateOf(TextRange(TextRange.ZERO))
}
