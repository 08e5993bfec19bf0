/*
 * Saves a SaveableStateStore as its performSave map, returning null instead of an empty map.
 */
package app.compose

import androidx.compose.runtime.saveable.SaverScope

object SaverLambda : (SaverScope, SaveableStateStore) -> Map<String, List<Any?>>? {
    override fun invoke(p1: SaverScope, p2: SaveableStateStore) = p2.performSave().ifEmpty {
        null
    }
}
