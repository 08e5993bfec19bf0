/*
 * Runs one of many small deferred actions. The action is picked by kind: one branch for each value
 * from 0 to 23, and any other value runs a database task. first and second are untyped, and each
 * branch casts them to the types it expects, so a kind paired with the wrong arguments fails with
 * a cast exception. Most branches act on the passed objects and return Unit. Some return a
 * computed value instead, such as a bounds, a packed point, a file or a key-handling result. The
 * scroll branch writes the values it reads back into its observation, so the next call measures
 * from them.
 */
package app.ui.wrappers

import app.channels.EventSink
import app.compat.ListenerCasts
import app.compose.MixedStateHolder
import app.constraints.TrackedController
import app.constraints.TrackerListener
import app.content.ContentEntry
import app.content.ContentKey
import app.content.ContentPredicate
import app.content.DatabaseTask
import app.coroutines.AppDispatchers
import app.coroutines.Coroutines
import app.datastore.StoreSpec
import app.drag.DragHandler
import app.drag.DragMath
import app.dragdrop.DropEvent
import app.dragdrop.DropTarget
import app.focus.FocusNode
import app.geometry.Bounds
import app.geometry.PackedPoint
import app.grid.LazyGridLayouts
import app.icons.DefaultIcons
import app.input.ImeActionCode
import app.input.ImeOptions
import app.input.TextValue
import app.layout.DrawNode
import app.layout.DrawScopeWrapper
import app.layout.GraphicsLayerNode
import app.layout.LayoutNode
import app.layout.LayoutNodeWrapper
import app.layout.MeasureNode
import app.layout.ModifierNode
import app.layout.NodeCoordinator
import app.layout.NodeKind
import app.layout.OwnerLookup
import app.layout.PointerInputNode
import app.locals.LocalReader
import app.logging.WorkLogger
import app.material.AccessibilityApi33
import app.material.AccessibilityStateListener
import app.material.ScrollContext
import app.modifier.BaseNode
import app.navigation.EntryNavigator
import app.network.NetworkCallbackImpl
import app.network.NetworkConstraints
import app.network.NetworkController
import app.placement.Locals
import app.placement.PlacementScope
import app.platform.AndroidComposeView
import app.platform.ComposeViewDelegate
import app.platform.NodeWithBounds
import app.platform.ScrollObservation
import app.requests.RequestSource
import app.requests.SuspendBlock
import app.selection.SelectionModeMapping
import app.selection.TextFieldController
import app.semantics.SemanticsConfig
import app.state.EntryTracker
import app.state.StackEntry
import app.support.Utils
import app.tasks.WorkRunnable
import app.text.TextRange
import app.textfield.SelectionMode
import app.textfield.TextFieldState
import app.units.IntOffsets
import app.units.PackedSize
import app.work.SchedulerSupport
import app.work.WorkManagerCore
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.work.impl.WorkDatabase
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Runs one of several small deferred actions, chosen by [kind], on [first] and [second]. */
class MultiActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Builds a kind 9 action that pops entry from tracker. flag is not stored.
     */
    constructor(tracker: EntryTracker, entry: StackEntry, flag: Boolean) : this(9, tracker, entry)

    /**
     * Any value returned here is typed Any?, so callers must cast it back to what the chosen
     * branch produces.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = first as State<*>
                val value = state.value as ResponseValue
                val body = second as ResponseBody
                // The holder pairs the body with the state's current value, plus a
                // MixedStateHolder built from the body's content state and that same value.
                return ResponseHolder(body, value, MixedStateHolder(body.source.contentState.value, value))
            }
            1 -> {
                // An explicit bounds wins. Otherwise a rectangle at the zero offset, sized to the
                // node's measured size, is built, but only while the node's tail is attached.
                val icon = first as Bounds?
                if (icon == null) {
                    var node: MeasureNode? = second as MeasureNode
                    node = if (!node.tail().isAttached) null else node
                    if (node != null) {
                        return DefaultIcons.rect(0L, LazyGridLayouts.toSize(node.measuredSize))
                    }
                    return null
                } else {
                    return icon
                }
            }
            2 -> {
                val block = SuspendBlock(second as RequestSource, null)
                // The trailing 3 and the two nulls are passed through to Coroutines.launch
                // unchanged.
                Coroutines.launch(first as AppDispatchers, null, null, block, 3)
                return Unit
            }
            3 -> {
                val newValue = first as TextValue
                val state = second as MutableState<TextValue>
                // Only selection and composition are compared. A new value that differs from the
                // stored one in other fields alone is not written, so state observers are not
                // notified for it.
                if (!TextRange.same(newValue.selection, state.value.selection) || newValue.composition != state.value.composition) {
                    state.value = newValue
                }
                return Unit
            }
            4 -> {
                val textFieldState = first as TextFieldState
                textFieldState.onImeAction.invoke(ImeActionCode((second as ImeOptions).imeAction))
                // Returning true reports the IME action as handled once onImeAction has run.
                return true
            }
            5 -> {
                // The container width is read from the upper 32 bits of this packed size below.
                val containerSize = ((second as MutableState<*>).value as PackedSize).packedValue
                val controller = first as TextFieldController
                val dragPosition = controller.currentDragPosition()
                // Packed value of an unspecified position
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val annotated = controller.state?.delegate?.text
                    if (annotated != null && annotated.text.length != 0) {
                        val mode = controller.draggingHandle.value as SelectionMode?
                        val i = if (mode == null) -1 else SelectionModeMapping.ordinalToCase[mode.ordinal]
                        if (i != -1) {
                            // Mapped cases 1 and 2 take the upper 32 bits of the packed selection,
                            // and case 3 takes the lower 32. For example, a selection packed from
                            // 3 and 7 is (3 shl 32) or 7, so shr 32 yields 3 and the mask yields
                            // 7.
                            val j = when (i) {
                                1, 2 -> controller.currentValue().selection shr 32
                                3 -> controller.currentValue().selection and 0xffffffffL
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val offset = j.toInt()
                            val layoutResult = controller.state?.layoutResult()
                            if (layoutResult != null) {
                                val layoutText = controller.state?.delegate?.text
                                if (layoutText != null) {
                                    // The raw offset is mapped into transformed text and clamped
                                    // to 0..length, so lineForOffset never gets an offset past the
                                    // end.
                                    val m = DragMath.clampInt(controller.offsetMapping.toTransformed(offset), 0, layoutText.text.length)
                                    val x = PackedPoint.xOf(layoutResult.toInnerCoordinates(dragPosition.packedValue))
                                    val textLayout = layoutResult.layout
                                    val line = textLayout.lineForOffset(m)
                                    val left = textLayout.lineLeft(line)
                                    val right = textLayout.lineRight(line)
                                    // Min and max are used because lineLeft is not assumed to be
                                    // smaller than lineRight.
                                    val clampedX = DragMath.clampFloat(x, Math.min(left, right), Math.max(left, right))
                                    // Only snap to the line when the handle stays within half the container width
                                    if (PackedSize.same(containerSize, 0L) || !(Math.abs(x - clampedX) > (containerSize shr 32).toInt() / 2)) {
                                        val metrics = textLayout.paragraphs
                                        val top = metrics.lineTop(line)
                                        // The y coordinate is the line's vertical middle. For top
                                        // 40 and bottom 60 it is (60 - 40) / 2 + 40 = 50.
                                        result = Utils.offset(clampedX, (metrics.lineBottom(line) - top) / 2 + top)
                                    }
                                }
                            }
                        }
                    }
                }
                // Any missing drag position, text, handle or layout leaves the unspecified value
                // in place.
                return PackedPoint(result)
            }
            6 -> {
                val entry = second as ContentEntry
                val key = entry.key
                val contentKey = first as ContentKey
                // When the key matches the entry's own key, nothing is removed and the scope is
                // not invalidated.
                if (contentKey != key) {
                    val items = entry.items
                    val predicate = ContentPredicate(contentKey, 1)
                    items.removeAll { predicate.invoke(it) as Boolean }
                    entry.scope?.invalidate()
                }
                return Unit
            }
            7 -> {
                var accessibilityStateListener = first as AccessibilityStateListener
                val accessibilityManager = second as AccessibilityManager
                // Every listener registered on the manager is removed. The touch-exploration and
                // services listeners are optional and are skipped when null.
                accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateListener)
                val touchListener = accessibilityStateListener.touchListener
                if (touchListener != null) accessibilityManager.removeTouchExplorationStateChangeListener(touchListener)
                // The services-state listener API exists only from SDK 33, so older devices skip
                // that removal.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = accessibilityStateListener.servicesListener
                    if (servicesListener != null) {
                        AccessibilityApi33.removeServicesListener(accessibilityManager, ListenerCasts.asServicesListener(servicesListener))
                    }
                }
                return Unit
            }
            8 -> {
                val handler = first as DragHandler
                val scope = handler.dragScope as ScrollContext
                val anchors = handler.anchors()
                val target = second
                val position = anchors.positionOf(target)
                // NaN means the target has no anchor. In that case the offset, velocity and drag
                // target are left alone and only the current value changes.
                if (!position.isNaN()) {
                    val dragState = scope.state
                    (dragState.offset as MutableFloatState).floatValue = position
                    (dragState.lastVelocity as MutableFloatState).floatValue = 0.0f
                    handler.setDragTarget(null)
                }
                // The current value is updated whether or not the target had an anchor.
                handler.setCurrentValue(target)
                return Unit
            }
            9 -> {
                val entry = second as StackEntry
                (first as EntryTracker).pop(entry)
                return Unit
            }
            10 -> {
                (first as EntryNavigator).pop(second as StackEntry, false)
                return Unit
            }
            11 -> {
                (first as DropTarget).onEvent.invoke(second as DropEvent)
                return Unit
            }
            12 -> {
                val properties = (second as FocusNode).focusProperties()
                (first as Ref.ObjectRef<Any?>).element = properties
                return Unit
            }
            13 -> {
                val context = first as Context
                return Utils.fileFor(context, (second as StoreSpec).name)
            }
            14 -> {
                // The debug line is logged before the callback is unregistered.
                WorkLogger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister callback")
                (first as NetworkController).connectivityManager.unregisterNetworkCallback(second as NetworkCallbackImpl)
                return Unit
            }
            15 -> {
                val nodes = (first as LayoutNode).nodes
                // The walk starts only if the head's aggregate kind set has bit 8. It then climbs
                // from nodes.tail through parent links.
                if ((nodes.head.aggregateChildKindSet and 8) != 0) {
                    var node: BaseNode? = nodes.tail
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var head: BaseNode? = node
                            var mutableVector: MutableVector<BaseNode>? = null
                            while (head != null) {
                                // A merging node replaces the ref's config with a fresh one, which
                                // drops what earlier nodes applied. A non-merging node needs the
                                // ref to already hold a SemanticsConfig, or the casts below throw.
                                if (head is PointerInputNode) {
                                    val configRef = second as Ref.ObjectRef<Any?>
                                    if (head.mergesDescendants()) {
                                        val config = SemanticsConfig()
                                        configRef.element = config
                                        config.mergeDescendants = true
                                    }
                                    if (head.clearsDescendants()) (configRef.element as SemanticsConfig).clearDescendants = true
                                    head.applyTo(configRef.element as SemanticsConfig)
                                } else if ((head.kindSet and 8) != 0 && head is ModifierNode) {
                                    // Delegates with the tested bit are collected. The first one
                                    // is kept in head, and once a second appears, both head and
                                    // the newcomer go onto a lazily created vector of capacity 16.
                                    var next: BaseNode? = head.delegate
                                    var count = 0
                                    while (next != null) {
                                        if ((next.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                head = next
                                            } else {
                                                if (mutableVector == null) mutableVector = MutableVector(16)
                                                if (head != null) {
                                                    mutableVector.add(head)
                                                    head = null
                                                }
                                                mutableVector.add(next)
                                            }
                                        }
                                        next = next.child
                                    }
                                    // A single matching delegate is visited directly
                                    if (count == 1) continue
                                }
                                // Reached when a node has no matching delegate, more than one, or
                                // is not a ModifierNode. The next node to visit comes off the
                                // vector.
                                head = NodeKind.pop(mutableVector)
                            }
                        }
                        node = node.parent
                    }
                }
                return Unit
            }
            16 -> {
                val coordinator = first as NodeCoordinator
                // The placement scope of the coordinator that wraps the outer one is used when
                // present. Otherwise the owner's placement scope is used.
                val placementScope = coordinator.outer().wrappedBy?.placementScope
                    ?: (OwnerLookup.requireOwner(coordinator.layoutNode) as ComposeViewDelegate).placementScope
                val layerNode = second as GraphicsLayerNode
                val layerBlock = layerNode.layerBlock
                // Both paths place at the same position, adjusted by apparentToRealOffset, and at
                // the same z index. Only the layer block passed to placeAt differs.
                if (layerBlock == null) {
                    val placeable = coordinator.outer()
                    val position = layerNode.position
                    val zIndex = layerNode.zIndex
                    // handleMotionFrame is called on the scope before placeAt in each path.
                    PlacementScope.handleMotionFrame(placementScope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, null)
                } else {
                    val placeable = coordinator.outer()
                    val position = layerNode.position
                    val zIndex = layerNode.zIndex
                    PlacementScope.handleMotionFrame(placementScope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, layerBlock)
                }
                return Unit
            }
            17 -> {
                val callback = (first as DrawNode).element.callback()
                // A missing callback makes this a no-op. Otherwise it draws through a scope
                // wrapping the layout node wrapper.
                if (callback != null) {
                    val layoutNodeWrapper = second as LayoutNodeWrapper
                    callback.invoke(DrawScopeWrapper(layoutNodeWrapper))
                }
                return Unit
            }
            18 -> {
                val tracker = (first as TrackedController).tracker
                val listener = second as TrackerListener
                synchronized(tracker.lock) {
                    // Tracking stops only when this call actually removed the listener and the set
                    // is then empty. Removing a listener that was not present never stops
                    // tracking, even if the set is empty.
                    if ((tracker.listeners as LinkedHashSet<Any?>).remove(listener) && (tracker.listeners as LinkedHashSet<Any?>).isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            19 -> {
                val event = second as KeyEvent
                // The key event's handling result is returned directly to the caller.
                return ComposeViewDelegate.handleKey(first as ComposeViewDelegate, event)
            }
            20 -> {
                val observation = first as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val oldX = observation.oldX
                val oldY = observation.oldY
                // Each delta is the range's current value minus the last recorded one. For
                // example, oldX 10 and current 25 give 15. A missing range or a null old value
                // gives 0, so the first call only records a baseline.
                val deltaX = if (horizontal != null && oldX != null)
                    ((horizontal.value as Function0<*>).invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (vertical != null && oldY != null)
                    ((vertical.value as Function0<*>).invoke() as Number).toFloat() - oldY else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val semanticsId = observation.semanticsId
                    val androidComposeView = second as AndroidComposeView
                    val virtualId = androidComposeView.virtualIdOf(semanticsId)
                    val focused = androidComposeView.currentNodes().lookup(androidComposeView.focusedVirtualId) as NodeWithBounds?
                    if (focused != null) {
                        // An IllegalStateException while refreshing the focused node's screen
                        // bounds is ignored, and processing continues with the invalidate.
                        try {
                            val nodeInfo = androidComposeView.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect = androidComposeView.boundsOf(focused)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // The view is invalidated whenever either delta is nonzero, even when no
                    // focused node was found.
                    androidComposeView.view.invalidate()
                    val scrolled = androidComposeView.currentNodes().lookup(virtualId) as NodeWithBounds?
                    if (scrolled != null) {
                        val semanticsEntry = scrolled.node
                        if (semanticsEntry != null) {
                            val layoutNode = semanticsEntry.layoutNode
                            if (layoutNode != null) {
                                // The ranges are stored under the scrolled node's virtual id only
                                // when that node maps to a layout node, and its subtree is then
                                // reported as changed.
                                if (horizontal != null) {
                                    androidComposeView.horizontalRanges.store(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    androidComposeView.verticalRanges.store(virtualId, vertical)
                                }
                                androidComposeView.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Old values are refreshed on every call, even when nothing moved, so the next
                // deltas are measured from now.
                if (horizontal != null) {
                    observation.oldX = (horizontal.value as Function0<*>).invoke() as Float?
                }
                if (vertical != null) {
                    observation.oldY = (vertical.value as Function0<*>).invoke() as Float?
                }
                return Unit
            }
            21 -> {
                val item = second
                (first as EventSink).offer(item)
                return Unit
            }
            22 -> {
                val local = Locals.defaultLocal
                val current = NodeKind.currentValueOf(second as LocalReader, local)
                (first as Ref.ObjectRef<Any?>).element = current
                return Unit
            }
            23 -> {
                val workManager = first as WorkManagerCore
                val database = workManager.workDatabase
                // runInTransaction runs the work runnable synchronously, so scheduling below
                // starts only after the transaction has returned.
                database.runInTransaction(WorkRunnable(9, workManager, second as UUID))
                val workDatabase = workManager.workDatabase
                val schedulers = workManager.schedulers
                // Scheduling uses the manager's configuration, its database and its scheduler
                // list.
                SchedulerSupport.schedule(workManager.configuration, workDatabase, schedulers)
                return Unit
            }
            else -> {
                // Every kind not matched above, including negative ones, ends here and must carry
                // a DatabaseTask and a WorkDatabase.
                return (first as DatabaseTask).invoke(second as WorkDatabase)
            }
        }
    }
}
