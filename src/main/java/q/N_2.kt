package q

/** collection's `SparseArrayCompat`, under short names: [f] size(), [g] valueAt(); fields [d] mGarbage, [f] mValues, [g] mSize. */
class N_2(initialCapacity: Int) {
    @JvmField var d = false
    @JvmField var f: Array<Any?> = arrayOfNulls(initialCapacity)
    @JvmField var g = 0

    /**
     * This returns the count g, not f.size. g(index) checks only the array bounds, not g.
     */
    fun f(): Int = g
    fun g(index: Int): Any? = f[index]
}
