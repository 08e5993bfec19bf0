package R4

object u_2 {
    /** collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic fun R(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
