package R4

/** kotlin.collections functions (CollectionsKt) that R8 merged under one name. */
object s_2 {
    @JvmStatic fun <T> D0(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic fun <T> H0(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic fun <T> e0(items: Iterable<T>, element: T): Boolean = items.contains(element)
}
