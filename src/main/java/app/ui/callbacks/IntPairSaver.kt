/*
 * Saves a DrawingState as a two-element list holding its pair's first and second int values.
 */
package app.ui.callbacks

import androidx.compose.runtime.saveable.SaverScope

object IntPairSaver : Function2<SaverScope, DrawingState, Any> {
    override fun invoke(scope: SaverScope, value: DrawingState): Any =
        listOf(value.pair.first.intValue, value.pair.second.intValue)
}
