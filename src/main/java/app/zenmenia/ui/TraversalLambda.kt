/*
 * Supplies the per-node decision for a descendant traversal and shares a flag with the caller
 * through a BooleanRef. Mode 0 descends only into drag-target nodes whose p is true and skips
 * other subtrees; mode 1 cancels at the first node whose r is true and clears the flag; other
 * modes return a Boolean.
 */
package app.zenmenia.ui

import F3.i
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import k0.l_2
import kotlin.jvm.internal.Ref
import q0.u0_2
import w.b0_2

/** Descendant-traversal callback; [mode] picks the check run on each visited node. */
class TraversalLambda(
    val hasSkippedSubtree: Ref.BooleanRef,
    val mode: Int,
) : Function1<Any?, Any> {

    /**
     * This constructor ignores event and node and always selects mode 0.
     */
    constructor(event: i, node: DragTargetNode, hasSkippedSubtree: Ref.BooleanRef) : this(hasSkippedSubtree, 0)

    override fun invoke(node: Any?): Any {
        when (mode) {
            0 -> {
                return if ((node as DragTargetNode).p) {
                    hasSkippedSubtree.element = hasSkippedSubtree.element
                    TraverseDescendantsAction.ContinueTraversal
                } else {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
            }

            1 -> {
                return if ((node as l_2).r) {
                    hasSkippedSubtree.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            else -> {
                val traversable = node as u0_2
                // Once the flag is true it stays true without reading later nodes, so every later
                // call returns false.
                val found = if (!hasSkippedSubtree.element) {
                    (traversable as b0_2).q
                } else {
                    true
                }
                hasSkippedSubtree.element = found
                // Keep traversing only while nothing has been found.
                return !found
            }
        }
    }
}
