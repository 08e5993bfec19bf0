package a

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Functions gathered under one name: [m] is compose-ui `Modifier.clip(shape)`, [j] core's `DebugUtils.buildShortClassTag`. */
object a_2 {
    @JvmStatic fun j(obj: Any?, builder: StringBuilder) = androidx.core.util.DebugUtils.buildShortClassTag(obj, builder)
    /**
     * Clips only what is drawn by modifiers after this one in the chain, so call order matters.
     */
    @JvmStatic fun m(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
