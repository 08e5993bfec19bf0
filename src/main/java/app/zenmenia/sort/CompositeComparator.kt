package app.zenmenia.sort

import bridge.Cbor
import java.io.Serializable
import java.util.Comparator
import kotlin.jvm.internal.Ref

/**
 * Comparator whose [mode] picks the ordering: mode 0 compares by each selector held in [data]
 * in turn, any other mode compares two byte arrays through [Cbor].
 */
class CompositeComparator<T>(
    val mode: Int,
    val data: Serializable,
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val comparators = data as Array<(T) -> Comparable<*>?>
                // Selectors run in array order; a later selector is consulted only when every
                // earlier one ties, so order sets priority.
                for (selector in comparators) {
                    @Suppress("UNCHECKED_CAST")
                    val sel = selector as (T) -> Comparable<Any?>?
                    val result = compareValues(sel(a), sel(b))
                    if (result != 0) return result
                }
                // Returning 0 when all selectors tie, or when the array is empty, leaves stable
                // sorts keeping input order.
                return 0
            }

            else -> return Cbor.a(data as Ref.ObjectRef<*>, a as ByteArray, b as ByteArray)
        }
    }
}
