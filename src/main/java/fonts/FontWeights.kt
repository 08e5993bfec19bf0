package fonts

import androidx.compose.ui.text.font.FontWeight

/** Font weights the history card's section labels use (the history screen's labels are SemiBold). */
object FontWeights {
    /**
     * This matches the history screen's labels, so both read alike.
     */
    val sectionLabel = FontWeight.SemiBold
}
