package q0

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** ui's `SemanticsModifierNode`: [u] is applySemantics on the node's configuration. */
interface r0_2 : SemanticsModifierNode {
    fun u(config: x0.j_2)

    /**
     * u receives the receiver wrapped in a new x0.j_2 on every call.
     */
    override fun SemanticsPropertyReceiver.applySemantics() = u(x0.j_2(this))
}
