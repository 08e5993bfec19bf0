package R4

/** kotlin.collections functions (ArraysKt) gathered under one name. */
object q_2 {
    @JvmStatic fun <T : Any> q0(items: Array<out T?>): List<T> = items.filterNotNull()
}
