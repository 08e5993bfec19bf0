package m5

/** kotlin's `CharSequence.repeat(n)`, count first. */
object n_2 {
    @JvmStatic
    fun R(n: Int, text: String): String = text.repeat(n)
}
