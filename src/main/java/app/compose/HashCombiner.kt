/*
 * Two stateless string helpers.
 */
package app.compose

/** StringBuilder helpers for string concatenations. */
object HashCombiner {
    /**
     * Mutates the caller's builder: one holding "(" with 5 and ')' becomes "(5)".
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun combine(a: String, b: String): String = a + b
}
