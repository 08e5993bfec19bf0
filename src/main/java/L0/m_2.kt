package L0

import androidx.compose.ui.unit.TextUnit

/** compose-ui-unit `TextUnit` boxing (`box-impl`): the value itself in Kotlin. */
fun m_2(value: TextUnit): TextUnit = value
