package contenttypes

/** The index → content type adapter of `items(list)`: the default content type, null. */
class ContentTypeLambda(@JvmField val list: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
