package H1

import androidx.glance.unit.Dimension

/** Glance `Dimension.Expand`: [a] the instance. */
object d_2 {
    /**
     * Expand shares the space left in a Row or Column, unlike Fill, which takes the parent's full
     * size.
     */
    @JvmField val a: Dimension = Dimension.Expand
}
