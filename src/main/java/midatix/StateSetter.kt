/*
 * Writes UI input into a MutableState through a single callback class, with the kind choosing the
 * behaviour. The String and Boolean kinds store the cast argument and return Unit. Swipe kinds 2,
 * 5 and 10 store true only for EndToStart and return whether it matched.
 */
package midatix

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SwipeToDismissBoxValue as SwipeValue

// Callbacks that store their argument in a MutableState; the swipe cases only
// store true (and report true) for an end-to-start swipe.
class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each cast throws on null or on a wrong type, so every kind must be paired with a caller that
     * passes that type. Kinds above 12 fall back to Boolean.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> Unit.also { state.value = p1 as String }
            1 -> Unit.also { state.value = p1 as String }
            2 -> (p1 as SwipeValue).let { value -> (value == SwipeValue.EndToStart).also { if (it) state.value = true } }
            3 -> Unit.also { state.value = p1 as String }
            4 -> Unit.also { state.value = p1 as String }
            5 -> (p1 as SwipeValue).let { value -> (value == SwipeValue.EndToStart).also { if (it) state.value = true } }
            6 -> Unit.also { state.value = p1 as Boolean }
            7 -> Unit.also { state.value = p1 as Boolean }
            8 -> Unit.also { state.value = p1 as Boolean }
            9 -> Unit.also { state.value = p1 as Boolean }
            10 -> (p1 as SwipeValue).let { value -> (value == SwipeValue.EndToStart).also { if (it) state.value = true } }
            11 -> Unit.also { state.value = p1 as String }
            12 -> Unit.also { state.value = p1 as String }
            else -> Unit.also { state.value = p1 as Boolean }
        }
}
