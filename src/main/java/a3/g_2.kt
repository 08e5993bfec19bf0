package a3

/** An unidentified library object whose boolean field [n] a merged lambda (DispatchingLambda kind 4) raises. */
class g_2 {
    /**
     * Starts false, and nothing here resets it once it is raised.
     */
    @JvmField var n: Boolean = false
}
