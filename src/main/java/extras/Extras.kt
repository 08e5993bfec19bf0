package extras

/** Lifecycle's `CreationExtras` shape, under the name EmptyExtras and MutableExtras extend. */
abstract class Extras {
    internal val map: MutableMap<ExtrasKey, Any?> = mutableMapOf()

    /**
     * Subclasses decide how a key is looked up against map.
     */
    abstract fun get(key: ExtrasKey): Any?
}

/** Lifecycle's `CreationExtras.Key`. */
typealias ExtrasKey = androidx.lifecycle.viewmodel.CreationExtras.Key<*>
