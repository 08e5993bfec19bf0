/*
 * Compares values through their own compareTo and swaps the operands for descending order.
 */
package app.zenmenia.sort

import java.util.Comparator

/** Natural-order comparator using Comparable.compareTo: mode 0 is ascending, any other mode descending. */
class OrderComparator(val mode: Int) : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = when (mode) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    /**
     * Any nonzero mode counts as descending, so reversing mode 5 gives ASCENDING; both results are
     * the shared companion instances.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = when (mode) {
        0 -> DESCENDING
        else -> ASCENDING
    }

    companion object {
        @JvmField
        val ASCENDING = OrderComparator(0)

        @JvmField
        val DESCENDING = OrderComparator(1)
    }
}
