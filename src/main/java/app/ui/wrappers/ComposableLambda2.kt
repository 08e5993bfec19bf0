/*
 * Re-runs SpUnits.render with the arguments captured when this lambda was built, using the
 * Composer passed to invoke. The flags argument to invoke is not used. Both captured change masks
 * go through updateChangedFlags first.
 */
package app.ui.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.interaction.InteractionSource
import app.modifier.Modifier
import app.scaffold.DraggableState
import app.scaffold.GestureDetector
import app.scaffold.ScaffoldPadding
import app.sp.SpUnits
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls [SpUnits.render] again with the captured arguments. */
class ComposableLambda2(
    val modifier: Modifier,
    val state: ResponseBody,
    val content: ContentState,
    val style: ScaffoldPadding,
    val enabled: Boolean,
    val interactionSource: InteractionSource,
    val isChecked: Boolean,
    val dragState: DraggableState,
    val gestureState: GestureDetector,
    val onValueChange: (Any?) -> Unit,
    val changed: Int,
    val changedFlags : Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting the lowest bit of changed is the usual Compose restart marker, so the re-run is
        // treated as forced instead of reusing the earlier change bits.
        val updatedChanged = updateChangedFlags(changed or 1)
        val updatedChangedFlags = updateChangedFlags(changedFlags)
        SpUnits.render(modifier, state, content, style, enabled, interactionSource, isChecked, dragState, gestureState, onValueChange, composer, updatedChanged, updatedChangedFlags)
    }
}
