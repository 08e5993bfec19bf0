package ui

import androidx.compose.ui.Modifier

/** compose-ui `Modifier` companion (the empty modifier). */
object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}
