package q0

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants

/** ui's `TraversableNode`: [q] is its traverseKey. */
interface u0_2 : TraversableNode {
    fun q(): Any
    /**
     * The key is read from q() on every access, so q() must return an equal value each time.
     */
    override val traverseKey: Any get() = q()
}

/** ui's node traversals: [z] is `traverseDescendants` over the nodes of the same key. */
object f_2 {
    @JvmStatic
    fun z(node: TraversableNode, block: (Any?) -> Any?) = node.traverseDescendants { block(it) as TraverseDescendantsAction }
}
