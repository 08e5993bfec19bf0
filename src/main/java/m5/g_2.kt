package m5

/** kotlin.text functions (StringsKt) gathered under one name. */
object g_2 {
    @JvmStatic fun h0(text: CharSequence?): Boolean = text!!.isBlank()

    /** contains(other, ignoreCase). */
    @JvmStatic fun X(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
