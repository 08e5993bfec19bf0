/*
 * Extras backed by its own map, seeded with the entries of another Extras and then changed through
 * put.
 */
package extras

class MutableExtras(
    initialExtras: Extras = EmptyExtras
) : Extras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun get(key: ExtrasKey): Any? = map[key]

    fun put(
        key: ExtrasKey,
        value: Any?
    ) {
        map[key] = value
    }
}
