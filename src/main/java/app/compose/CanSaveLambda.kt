/*
 * Answers whether a value can be saved (kind 0), or wraps a restored map in a SaveableStateStore
 * for any other kind.
 */
package app.compose

import androidx.compose.runtime.saveable.SaveableStateRegistry

class CanSaveLambda(val r: SaveableStateRegistry?, val kind: Int) : (Any) -> Any
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any =
        when(kind)
        {
            // Without a registry, every value counts as saveable.
            0 -> r?.canBeSaved(value)?:true
            else -> SaveableStateStore(r, value as Map<String, List<Any?>>)
        }
}
