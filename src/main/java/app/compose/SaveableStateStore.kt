/*
 * Lets code that holds only a raw Composer give each lazy item key its own saveable state, and
 * gather all of it for saving.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import bridge.JvmCompose

/** foundation's internal `LazySaveableStateHolder`, with its composable called by the caller's composer. */
class SaveableStateStore(registry: SaveableStateRegistry?, restored: Map<String, List<Any?>>) {
    /**
     * restored is a map of the shape performSave returns; registry is passed on to the holder and
     * may be null.
     */
    private val holder = LazySaveableStateHolder(registry, restored)

    fun performSave(): Map<String, List<Any?>> = holder.performSave()

    /**
     * key must not be null, because the !! throws a NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    fun SaveableStateProvider(key: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        JvmCompose.draw(composer) { holder.SaveableStateProvider(key!!, content as @Composable () -> Unit) }
}
