package outline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy

/** Outlined helpers for code the Compose compiler inlines into every layout, and for string concatenation. */
@Suppress("UNCHECKED_CAST")
object Outlines {
    /** The tail of `Updater.set(compositeKeyHash, SetCompositeKeyHash)` once the hash changed. */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        // The new hash is stored in the slot first, so the next composition sees it as unchanged.
        composer.updateRememberedValue(hash)
        // apply queues the setter, and it runs on the node when the composer applies its changes.
        composer.apply(value, setter as Any.(Int) -> Unit)
    }

    /** Sets a new node's measure policy and composition locals; returns the composer (the Updater). */
    @JvmStatic
    fun initNode(composer: Composer, policy: MeasurePolicy, setPolicy: Function2<*, *, Unit>, locals: CompositionLocalMap,
                 setLocals: Function2<*, *, Unit>): Composer {
        // The measure policy is set before the locals, matching the order of the inlined Layout.
        bridge.Updater.set_impl_2(composer, policy, setPolicy)
        bridge.Updater.set_impl_2(composer, locals, setLocals)
        return composer
    }

    /**
     * A null b is appended as the text "null", so concat("a", null) gives "anull".
     */
    @JvmStatic fun concat(a: String, b: String?): String = a + b
}
