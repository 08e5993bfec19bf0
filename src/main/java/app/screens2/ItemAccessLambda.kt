package app.screens2

/** The index-to-content-type adapter of `LazyListScope.items(list, …)`: every item of [items] has the default (null) type. */
class ItemAccessLambda(private val items: List<*>, val kind: Int) : (Int) -> Any? {
    /**
     * The index is unused: every item gets the same null content type.
     */
    override fun invoke(index: Int): Any? = null
}
