package r0

/** ui's semantics action lambdas, by kind; kind 16 is getScrollViewportLength's `{ it.add(action() ?: return false); true }`. */
class r0_2(val action: Any?, val kind: Int) : (Any?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Boolean {
        // kind is ignored here. A null viewport returns false and leaves the list unchanged.
        val viewport = (action as () -> Float?).invoke() ?: return false
        (p1 as MutableList<Float>).add(viewport)
        return true
    }
}
