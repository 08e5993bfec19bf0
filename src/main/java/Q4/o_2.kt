package Q4

/** `kotlin.Unit`: [a] is `Unit`. */
object o_2 {
    /**
     * Kept as a static field so that callers read the one shared Unit instance.
     */
    @JvmField val a: Unit = Unit
}
