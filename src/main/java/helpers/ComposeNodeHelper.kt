package helpers

import androidx.compose.runtime.Composer

/** Outlined: the tail of `Updater.set(compositeKeyHash, SetCompositeKeyHash)` once the hash changed. */
object ComposeNodeHelper {
    /**
     * Call this only once the hash changed, passing the caller's composer through.
     */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        outline.Outlines.updateCompositeKeyHash(hash, composer, value, setter)
}
