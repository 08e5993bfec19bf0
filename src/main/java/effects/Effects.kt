/*
 * Adapters over Compose and navigation internals. AnchoredDragNode exposes a material3
 * draggable-anchors node's state and orientation. EffectDisposal is one DisposableEffectResult
 * whose kind decides which cleanup its three untyped slots perform. LifecycleCallbackObserver
 * hands each lifecycle event to a function. The casts in dispose hold only when each kind is built
 * with the matching argument types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")
package effects

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchorsNode
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

/** material3's internal `DraggableAnchorsNode`: its [state] and [orientation]. */
class AnchoredDragNode(val node: DraggableAnchorsNode<Any?>) {
    /**
     * Wrapped once at construction, so this keeps whichever state object the node held at that
     * moment.
     */
    val state = DragState(node.state)
    val orientation: Orientation get() = node.orientation

    /** material3's internal `AnchoredDraggableState`: anchors, the target value's state, the offset. */
    class DragState(val state: AnchoredDraggableState<Any?>) {
        val anchors get() = state.anchors
        /**
         * derivedStateOf notifies readers only when the target value itself changes, not on every
         * offset change during a drag.
         */
        val targetValueState = derivedStateOf { state.targetValue }
        /**
         * Throws while the offset is still unset, before any anchors apply.
         */
        fun requireOffset(): Float = state.requireOffset()
    }
}

/**
 * The onDispose results, by kind: kind 0 material3's ObserveState (`onDispose(); owner.lifecycle.removeObserver(observer)`),
 * 1 navigation-compose's DialogHost (`onTransitionComplete(entry); entries.remove(entry)`), 2 AnimatedContent's
 * (`currentlyVisible.remove(state); rootScope.targetSizeMap.remove(state)`).
 */
class EffectDisposal(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Any kind other than 0 or 1 takes the AnimatedContent branch.
        when (kind) {
            // The caller's onDispose runs first, then the observer is detached from the owner's
            // lifecycle.
            0 -> {
                (a as () -> Any?).invoke()
                (b as LifecycleOwner).lifecycle.removeObserver(c as LifecycleObserver)
            }
            // The navigator is told the transition finished before the entry leaves the shown
            // list.
            1 -> {
                (a as DialogNavigator).onTransitionComplete(b as NavBackStackEntry)
                (c as SnapshotStateList<NavBackStackEntry>).remove(b)
            }
            else -> {
                (a as SnapshotStateList<Any?>).remove(b)
                (c as androidx.compose.animation.AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(b)
            }
        }
    }
}

/** lifecycle's `LifecycleEventObserver { _, event -> handleEvent(event) }`. */
class LifecycleCallbackObserver(val handleEvent: (Any?) -> Any?, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The source owner is ignored; only the event is passed on.
        handleEvent(event)
    }
}
