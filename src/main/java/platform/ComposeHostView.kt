@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
package platform

import androidx.compose.ui.draganddrop.DragAndDropManager
import androidx.compose.ui.draganddrop.DragAndDropModifierNode

/** ui's internal `AndroidComposeView`. */
typealias ComposeHostView = androidx.compose.ui.platform.AndroidComposeView

/** ui's `DragAndDropManager` of the host view. */
typealias HostDragAndDropManager = DragAndDropManager

/** The manager's interested nodes (a private set, asked through isInterestedNode). */
val HostDragAndDropManager.interestedNodes get() = InterestedNodes(this)

class InterestedNodes(val manager: DragAndDropManager) {
    // A value that is not a DragAndDropModifierNode gives false without asking the manager.
    fun contains(node: Any?): Boolean = node is DragAndDropModifierNode && manager.isInterestedNode(node)
}
