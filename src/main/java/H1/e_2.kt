package H1

import androidx.glance.unit.Dimension

/** Glance `Dimension.Fill`: [a] the instance. */
object e_2 {
    /**
     * Fill takes the parent's full size, unlike Expand, which shares the space left over.
     */
    @JvmField val a: Dimension = Dimension.Fill
}
