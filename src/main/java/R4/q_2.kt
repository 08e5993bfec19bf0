package R4

/** kotlin.collections functions (ArraysKt) that R8 merged under one name. */
object q_2 {
    @JvmStatic fun <T : Any> q0(items: Array<out T?>): List<T> = items.filterNotNull()
}
