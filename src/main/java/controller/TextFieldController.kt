package controller

import field.TextFieldState

/** foundation's `TextFieldSelectionManager`: its [state]. */
class TextFieldController(@JvmField val state: TextFieldState?)
