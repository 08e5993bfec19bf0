package app.ui.wrappers

/** The index-to-key adapter of `LazyListScope.items(list, key = …)`: the key of [items]`[index]` by [keyFn] (kind 14: a device's id). */
class LazyGridItemSpec(val kind: Int, private val keyFn: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    /**
     * Keys must be non-null: a null from keyFn throws NullPointerException.
     */
    override fun invoke(index: Int): Any = keyFn(items[index])!!
}
