package G1

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/** Glance `TextStyle(color, fontSize, fontWeight)` with fixed defaults: bit 2 of [defaults] means fontWeight's default. */
fun e_2(color: ColorProvider, fontSize: TextUnit, fontWeight: FontWeight?, defaults: Int): TextStyle =
    TextStyle(color, fontSize, if (defaults and 4 != 0) null else fontWeight)
