/*
 * Tests whether a position lies inside a node's layout bounds in root coordinates, and builds the
 * Offset such a test takes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package positions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode

/** ui's private `DragAndDropModifierNode.contains(position)`: whether the attached node's bounds in the root hold the position. */
object NodeBounds {
    @JvmStatic
    fun contains(node: DelegatableNode, position: Offset): Boolean {
        // A detached node is never hit, and this check comes before its layout node is looked up.
        if (!node.node.isAttached) return false
        val coordinates = node.requireLayoutNode().coordinates
        if (!coordinates.isAttached) return false
        val (x1, y1) = coordinates.positionInRoot()
        val x2 = x1 + coordinates.size.width
        val y2 = y1 + coordinates.size.height
        // Both ranges include their ends, so with x1 = 10 and width 20, x = 30 still counts as
        // inside.
        return position.x in x1..x2 && position.y in y1..y2
    }
}

/** ui-geometry's `Offset(x, y)`. */
object PositionMath {
    @JvmStatic fun offset(x: Float, y: Float) = Offset(x, y)
}
