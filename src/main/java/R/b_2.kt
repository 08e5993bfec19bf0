package R

import androidx.compose.ui.Alignment

/** compose-ui `Alignment` companion constants, named in declaration order (TopStart = d … End = r). */
object b_2 {
    @JvmField val d: Alignment = Alignment.TopStart
    @JvmField val h: Alignment = Alignment.Center
    @JvmField val m: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p: Alignment.Horizontal = Alignment.Start
    @JvmField val q: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val r: Alignment.Horizontal = Alignment.End
    @JvmField val o: Alignment.Vertical = Alignment.Bottom
}
