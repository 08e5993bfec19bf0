package collections

/** kotlin's `listOf(vararg elements)`. */
object ArrayListFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> listOf(elements: Array<out Any?>): List<T> = elements.asList() as List<T>
}

/** kotlin's `setOf(vararg elements)`. */
object ArrayUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> toSet(elements: Array<out Any?>): Set<T> = elements.toSet() as Set<T>
}
