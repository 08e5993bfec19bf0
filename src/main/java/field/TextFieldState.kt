@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package field

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.mutableStateOf
import text.TextRange

/** foundation's `LegacyTextFieldState` ([legacy]): the two ranges a cancelled handwriting preview clears. */
class TextFieldState(@JvmField val legacy: LegacyTextFieldState) {
    /**
     * Both start at TextRange.ZERO and are Compose state, so writes recompose readers.
     */
    @JvmField val selection = mutableStateOf(TextRange(TextRange.ZERO))
    @JvmField val composition = mutableStateOf(TextRange(TextRange.ZERO))
}
