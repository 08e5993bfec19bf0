package bridge

/** The runtime's JVM facade `androidx.compose.runtime.ComposerKt` (tracing), which Kotlin source can't name. */
object ComposerKt {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

    /**
     * Pair each start with a traceEventEnd() so the trace sections stay properly nested.
     */
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)

    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}
