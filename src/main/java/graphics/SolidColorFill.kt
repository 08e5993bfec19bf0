package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** compose-ui graphics `SolidColor` of a packed colour (the brush a material icon path is filled with). */
class SolidColorFill(color: Long) {
    /**
     * The Long is taken as the packed colour bits, unchanged.
     */
    @JvmField val brush: SolidColor = SolidColor(Color(color.toULong()))
}
