package R4

/** kotlin.collections functions (CollectionsKt) gathered under one name. */
object s_2 {
    @JvmStatic fun <T> D0(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic fun <T> H0(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic fun <T> e0(items: Iterable<T>, element: T): Boolean = items.contains(element)

    /** joinToString with fixed defaults; the bits of [default] mark prefix, postfix, limit, truncated and transform as defaulted. */
    @JvmStatic
    fun <T> o0(items: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((T) -> CharSequence)?, default: Int): String =
        items.joinToString(separator, if (default and 2 != 0) "" else prefix!!, if (default and 4 != 0) "" else postfix!!,
            transform = if (default and 32 != 0) null else transform)
}
