/*
 * Callback applied to each element of a sequence, in one of two modes fixed by the constructor
 * used. Mode 0 takes an Interval and walks the item indices where it overlaps fromIndex..toIndex.
 * For each one it records a key both in the content map and in the owning MixedStateHolder's data
 * array. Mode 1 takes a scope and places every non-null item of the target array at a packed
 * position.
 */
package app.compose

class IntervalVisitor : (Any?) -> Any? {
    val mode: Int
    val fromIndex: Int
    val toIndex: Int
    val target: Any?
    val owner: Any?

    constructor(from_: Int, to_: Int, content: q.w_2<Any>, owner: MixedStateHolder) {
        mode = 0
        fromIndex = from_
        toIndex = to_
        this.target = content
        this.owner = owner
    }

    constructor(
        target: Array<o0.T_2?>,
        owner: s.e_2,
        from_: Int,
        to_: Int
    ) {
        mode = 1
        this.target = target
        this.owner = owner
        fromIndex = from_
        toIndex = to_
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val interval = p1 as Interval
                val key = interval.value.key
                // Clamps to the overlap: an interval starting at 10 with size 5 covers items
                // 10..14, so fromIndex 12 and toIndex 20 give from 12 and to 14. With no overlap,
                // from exceeds to and nothing is done.
                val from = this.fromIndex.coerceAtLeast(interval.startIndex)
                val to = (interval.startIndex + interval.size - 1).coerceAtMost(toIndex)
                if (from <= to) {
                    for (j in from..to) {
                        // The factory gets the position inside the interval, j minus startIndex. A
                        // null factory or a null result falls back to IndexKey(j).
                        val item = key?.let { getFactory ->
                            getFactory(j - interval.startIndex)
                        } ?: IndexKey(j)

                        (target as q.w_2<Any>).f(j, item)
                        // The array slot is j minus the holder's start, so the holder's data must
                        // cover fromIndex..toIndex.
                        val holder = owner as MixedStateHolder
                        (holder.data as Array<Any?>)[j - holder.start] = item
                    }
                }
                return Unit
            }

            else -> {
                val scope = p1 as o0.S_2
                for (item in (target as Array<o0.T_2?>)) {
                    if (item != null) {
                        // Here fromIndex and toIndex are combined by a.a_2.c into one value, not
                        // used as an index range.
                        val l = (owner as s.e_2).a_3.b.a(
                            a.a_2.c(item.d, item.e_3),
                            a.a_2.c(fromIndex, toIndex),
                            L0.k_2.Ltr
                        )
                        // the packed result holds x in the high and y in the low 32 bits
                        o0.S_2.d(scope, item, (l shr 32).toInt(), (l and 4294967295L).toInt())
                    }
                }
                return Unit
            }
        }
    }
}
