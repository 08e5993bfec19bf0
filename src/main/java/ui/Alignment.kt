package ui

import androidx.compose.ui.Alignment as RealAlignment

/** compose-ui `Alignment` constants under a renamed holder. */
object Alignment {
    @JvmField val start: RealAlignment.Horizontal = RealAlignment.Start
    @JvmField val centerVertically: RealAlignment.Vertical = RealAlignment.CenterVertically
    @JvmField val top: RealAlignment.Vertical = RealAlignment.Top
    @JvmField val centerEnd: RealAlignment = RealAlignment.CenterEnd
}
