package helpers

/** kotlin's `listOf(element)`. */
object CopyIconHolder {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)
}
