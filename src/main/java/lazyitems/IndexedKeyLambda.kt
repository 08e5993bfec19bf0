package lazyitems

/** The index → key adapter of `items(list, key)`: the key of `list[index]`. */
class IndexedKeyLambda(@JvmField val kind: Int, @JvmField val key: (Any?) -> Any?, @JvmField val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])!!
}
