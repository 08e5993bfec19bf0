package e0

/** compose-ui vector `VectorKt`: [a] is `DefaultFillType`, PathFillType.NonZero (value 0). */
object I_2 {
    /**
     * Changing this value changes the fill rule of every path that reads this default.
     */
    @JvmField val a: Int = 0
}
