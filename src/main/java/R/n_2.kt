package R

import androidx.compose.ui.Modifier

/** compose-ui `Modifier` companion: [d] is the empty `Modifier`. */
object n_2 {
    /**
     * This is the Modifier companion itself, the empty chain that other modifiers start from.
     */
    @JvmField val d: Modifier = Modifier
}
