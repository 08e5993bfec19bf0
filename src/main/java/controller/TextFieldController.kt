@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package controller

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import field.TextFieldState

/** foundation's `TextFieldSelectionManager` ([manager]): its [state]. */
class TextFieldController(@JvmField val state: TextFieldState?, @JvmField val manager: TextFieldSelectionManager)
