package H1

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

/** Glance `FixedColorProvider(color)` (what `ColorProvider(color)` makes), of a packed colour. */
fun h_2(color: Long): ColorProvider = ColorProvider(Color(color.toULong()))
