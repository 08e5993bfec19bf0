package app.compose

/** The StringBuilder outlines R8 made of string concatenations. */
object HashCombiner {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun combine(a: String, b: String): String = a + b
}
