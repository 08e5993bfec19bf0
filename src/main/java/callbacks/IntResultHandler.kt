package callbacks

/** A callback posted with one int result. */
interface IntResultHandler {
    /**
     * The int's meaning depends on who posts it; no range is enforced.
     */
    fun handle(result: Int)
}
