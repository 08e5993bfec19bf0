@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package q0

import androidx.compose.ui.node.ComposeUiNode

/** compose-ui `ComposeUiNode` companion (an internal type): the node constructor and setters the inlined Layout uses. */
object j_2 {
    /**
     * ComposeUiNode is internal to compose-ui, and the file-level suppressions let it be read
     * here. Each setter takes the node as its receiver.
     */
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val d: Function2<*, *, Unit> = ComposeUiNode.SetModifier
    @JvmField val e: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val g: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
}
