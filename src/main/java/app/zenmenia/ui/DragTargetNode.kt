/*
 * Tracks which child drag target lies under an ongoing drag and forwards drag callbacks to it.
 * onDrop keeps the stored child while its hit test passes at the event's position, otherwise
 * searches for a new target, then sends enter, drop and exit calls according to how the child
 * changed before storing it. Exit and v0 both clear the stored child.
 */
package app.zenmenia.ui

import F3.i
import F5.d_2
import F5.l_2
import R.p_2
import android.view.DragEvent
import androidx.compose.ui.node.DelegatableNode
import app.ui.callbacks.MultiLambda
import kotlin.jvm.internal.Ref
import q0.f_2
import q0.u0_2

class DragTargetNode : p_2(), u0_2, DelegatableNode {

    @JvmField
    var child: DragTargetNode? = null

    override fun v0() {
        child = null
    }

    override fun q(): Any = DragTargetTraverseKey

    private fun currentHit(child: DragTargetNode, offset: Long): Boolean {
        return d_2.h(child, offset)
    }

    private fun findTarget(event: i): DragTargetNode? {
        // The search runs only when the flag checked below is set; the result is whatever the
        // callback leaves in the Ref, null when it sets nothing.
        val target: u0_2?
        if (!d.p) {
            target = null
        } else {
            val result = Ref.ObjectRef<u0_2?>()
            f_2.z(this, MultiLambda(result, this, event, 9))
            target = result.element
        }
        return target as DragTargetNode?
    }

    fun onDrop(event: i) {
        val currentChild = child
        val newChild = if (currentChild != null && currentHit(currentChild, l_2.c(
                    (event.e as DragEvent).x,
                    (event.e as DragEvent).y
                ))) {
            currentChild
        } else {
            findTarget(event)
        }

        when {
            newChild != null && currentChild == null -> {
                newChild.onDragEntered(event)
                newChild.onDrop(event)
            }

            newChild == null && currentChild != null -> {
                currentChild.onDragExited(event)
            }

            // Switching targets, e.g. from A to B, enters and drops on B first and only then exits
            // A.
            newChild != currentChild -> {
                newChild?.let { newChild ->
                    newChild.onDragEntered(event)
                    newChild.onDrop(event)
                }
                currentChild?.onDragExited(event)
            }

            newChild != null -> newChild.onDrop(event)
        }
        child = newChild
    }

    fun onDragMoved(event: i) {
        child?.onDragMoved(event)
    }

    fun onDragExited(event: i) {
        child?.onDragExited(event)
        child = null
    }

    fun onDragEntered(event: i) {
        child?.onDragEntered(event)
    }

    /**
     * The event is not consulted; the answer is true only while a child is stored.
     */
    fun hasDragTargetInChildren(event: i): Boolean {
        return child != null
    }
}
