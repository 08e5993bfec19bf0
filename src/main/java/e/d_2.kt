package e

import androidx.compose.runtime.Composer

/**
 * Only forwards to outline.Outlines.updateCompositeKeyHash with the arguments unchanged.
 */
object d_2 {
    /** Outlined: the tail of `Updater.set(compositeKeyHash, SetCompositeKeyHash)` once the hash changed. */
    @JvmStatic
    fun u(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) = outline.Outlines.updateCompositeKeyHash(hash, composer, value, setter)
}
