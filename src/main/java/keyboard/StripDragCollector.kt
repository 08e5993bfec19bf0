/*
 * Returns the per-gesture body for pointer input: after the first press it resets the timing, the
 * delta and the drag flag, then reads events until release. Dragging begins once 300 ms have
 * passed or a single event moves more than 16 px horizontally, and it starts with a long-press
 * haptic. While dragging, horizontal travel is converted into whole 16 px steps.
 */
package keyboard

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

/**
 * Handles one gesture: a press held for 300 ms or moved more than 16 px starts
 * dragging, every 16 px of horizontal travel is reported to [onStep], and a
 * release without dragging calls [onStop].
 */
fun StripDragCollector(
    onStop: () -> Unit,
    listState: HapticFeedback,
    onStep: (Int) -> Unit,
    lastTimeMillis: MutableState<Long>,
    accumulatedDelta: MutableState<Float>,
    dragging: MutableState<Boolean>,
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown()
    lastTimeMillis.value = System.currentTimeMillis()
    accumulatedDelta.value = 0f
    dragging.value = false
    while (true) {
        // Only the first pointer in each event is followed; other fingers are ignored.
        val change = awaitPointerEvent(PointerEventPass.Main).changes.first()
        if (change.changedToUp()) {
            if (!dragging.value) {
                onStop()
            }
            dragging.value = false
            change.consume()
            break
        }
        val dx = change.positionChange().x
        if (!dragging.value &&
            (System.currentTimeMillis() - lastTimeMillis.value >= 300L || abs(dx) > 16f)
        ) {
            dragging.value = true
            listState.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        if (dragging.value) {
            accumulatedDelta.value = accumulatedDelta.value + dx
            // toInt truncates toward zero and the remainder carries over: 40 px gives 2 steps with
            // 8 px left, and -20 px gives -1 step with -4 px left.
            val steps = (accumulatedDelta.value / 16f).toInt()
            if (steps != 0) {
                onStep(steps)
                accumulatedDelta.value = accumulatedDelta.value - steps * 16f
            }
        }
        change.consume()
    }
}
