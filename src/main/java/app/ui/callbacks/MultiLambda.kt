/*
 * Packs many small Compose callbacks into one function object, where three captured values and an
 * integer kind decide which branch of invoke runs and how each value is cast. Secondary
 * constructors fix the kind and argument order for three cases, and other kinds come through the
 * primary constructor. Branches cover placement blocks, traversal and focus visitors, text-field
 * value handling and drawing, scroll-consumption checks, effect setup that returns disposal
 * objects, and graphics-layer and transform-origin values. Each branch relies on its caller
 * passing values of the types it casts to, and a mismatched kind fails with a ClassCastException
 * when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
package app.ui.callbacks

import android.view.DragEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import animation.ContentTransitionState
import animation.VisibilityTransition
import app.zenmenia.ui.DragTargetNode
import backhandling.PredictiveBackCallback
import disposal.CallbackRemoval
import effects.AnchoredDragNode
import effects.EffectDisposal
import effects.LifecycleCallbackObserver
import events.DragEventHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.launch
import layout.OffsetNode
import layout.PaddingValuesNode
import androidx.compose.material3.SwipeToDismissBoxValue
import material.AnchoredState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import platform.ComposeHostView
import platform.HostDragAndDropManager
import platform.interestedNodes
import positions.NodeBounds
import positions.PositionMath
import scrolling.ScrollIntoViewNode
import scrolling.ScrollLogic
import scrolling.ScrollScopeHolder
import textfield.TextFieldDrawState
import timing.TimeUpdate
import timing.TimedRequest
import timing.TimedScope
import timing.TimedTarget
import timing.TimedTask
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds three untyped captured values and a branch selector. Because invoke casts each value
 * according to kind, the same slot holds different types for different kinds.
 */
class MultiLambda(val f1: Any?, val f2: Any?, val f3: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Builds the focus-search visitor of kind 10: f1 is the node the search started from, f2 the
     * focus owner, and f3 the predicate called on each other node.
     */
    constructor(start: FocusTargetNode, owner: FocusOwnerImpl, onFound: (FocusTargetNode) -> Boolean) :
        this(start, owner, onFound, 10)

    /**
     * Builds the text-field value handler of kind 2. The last-text and value states are passed in
     * swapped order, so f2 is the last text and f3 the TextFieldValue state.
     */
    constructor(
        onValueChange: (String) -> Unit,
        valueState: MutableState<TextFieldValue>,
        lastTextState: MutableState<String>
    ) : this(onValueChange, lastTextState, valueState, 2)

    /**
     * Builds the placement block of kind 0; flag is not stored, and the placement state takes the
     * f3 slot.
     */
    constructor(
        items: ArrayList<PositionedItem>,
        pinned: PositionedItem?,
        flag: Boolean,
        placementState: MutableState<*>
    ) : this(items, pinned, placementState, 0)

    /**
     * Kinds not listed fall to the else branch, which treats the values as a padding placement.
     * Kinds 5, 6, 8, 11, 12 and 13 return a new object, 10 a Boolean, 9 a traversal action and 15
     * a TransformOrigin; the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> {
            // Calls f1 with f2 and catches what it throws. A non-null result is the caught
            // failure, which goes to the coroutine exception handler of context f3 instead of
            // being rethrown.
            val failure = (f1 as (Any?) -> Unit).callUndeliveredElementCatchingException(f2, null)
            if (failure != null) {
                handleCoroutineException(f3 as CoroutineContext, failure)
            }
            Unit
        }
        7 -> {
            val scope = p1 as Placeable.PlacementScope
            val isLookingAhead = (f1 as MeasureScope).isLookingAhead
            val node = f2 as AnchoredDragNode
            // During lookahead the node is placed at the anchor position of the target value,
            // otherwise at the current offset, which requireOffset demands to be set.
            val offset = if (isLookingAhead) {
                node.state.anchors.positionOf((node.state.targetValueState as State<*>).value)
            } else {
                node.state.requireOffset()
            }
            val orientation = node.orientation
            // Only the axis that matches the orientation carries the offset; e.g. a horizontal
            // node with offset 12.6 is placed at (13, 0).
            val rawX = if (orientation == Orientation.Horizontal) offset else 0f
            val rawY = if (orientation == Orientation.Vertical) offset else 0f
            val x = rawX.roundToInt()
            val y = rawY.roundToInt()
            with(scope) { (f3 as Placeable).place(x, y) }
            Unit
        }
        9 -> {
            val child = p1 as TraversableNode
            val node = child as DragTargetNode
            // Reaches the drag-and-drop manager through the owner of the node in f2, so the branch
            // can check which nodes registered interest.
            val manager = ((f2 as DragTargetNode).requireOwner() as ComposeHostView)
                .dragAndDropManager as HostDragAndDropManager
            if (manager.interestedNodes.contains(node)) {
                val evt = (f3 as DragEventHolder).event as DragEvent
                // The event's x and y are tested against the child's bounds. Uninterested nodes
                // and misses keep the walk going.
                if (NodeBounds.contains(node, PositionMath.offset(evt.x, evt.y))) {
                    // Remember the first interested node under the pointer and stop walking.
                    (f1 as Ref.ObjectRef<Any?>).element = child
                    TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
                } else {
                    TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
                }
            } else {
                TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }
        }
        0 -> {
            val scope = p1 as Placeable.PlacementScope
            val items = f1 as ArrayList<PositionedItem>
            val pinned = f2 as PositionedItem?
            // The pinned item is placed last so it is drawn above the others.
            for (i in 0 until items.size) {
                val item = items[i]
                if (item !== pinned) {
                    item.place(scope)
                }
            }
            pinned?.place(scope)
            (f3 as MutableState<*>).value
            Unit
        }
        17 -> {
            val v = (p1 as Number).toFloat()
            val node = f1 as ScrollIntoViewNode
            // sign is -1 unless reverseDirection is set. It is applied both to the requested
            // amount and to what the scroll consumed, so the comparison below is in the caller's
            // units.
            val sign = if (node.reverseDirection) 1f else -1f
            val logic = node.scrollLogic
            val delta = logic.reverseIfNeeded(logic.toOffset(sign * v))
            val target = (f3 as ScrollScopeHolder).logic
            // dispatchScroll returns the amount the target actually consumed, converted back to a
            // float along the same axis.
            val consumed = logic.toFloat(
                logic.reverseIfNeeded(ScrollLogic.dispatchScroll(target, target.scope, delta, 1))
            ) * sign
            // A scroll that consumes less than requested cancels job f2; e.g. v = 10 with 4
            // consumed cancels, while 10 consumed lets it go on.
            if (abs(consumed) < abs(v)) {
                (f2 as Job).cancel(
                    CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $v)",
                        null
                    )
                )
            }
            Unit
        }
        1 -> {
            val scope = f1 as TimedScope
            val request = f2 as TimedRequest
            // The pending value is updated only when the request's time is still ahead of the
            // scope's current time, but the task is launched either way.
            if (scope.currentTime() < request.time) {
                val pending = scope.pending
                val update = TimeUpdate(request.time, 0)
                // Lock-free update: the inner loop repeats compareAndSet while the reference still
                // holds old. Once another thread replaces it, the outer loop recomputes from the
                // new value.
                retry@ while (true) {
                    val old = pending.get()
                    val updated = update.invoke(old)
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            break@retry
                        }
                    } while (pending.get() === old)
                }
            }
            scope.launch(block = TimedTask(f3 as TimedTarget, null))
            Unit
        }
        // Returns a disposal object built from the list, f2 and the transition state with tag 2.
        // Nothing else happens at setup.
        13 -> EffectDisposal(f1 as SnapshotStateList<*>, f2, f3 as ContentTransitionState, 2)
        11 -> {
            val callback = f3 as OnBackPressedCallback
            (f1 as OnBackPressedDispatcher).addCallback(f2 as LifecycleOwner, callback)
            CallbackRemoval(callback, 8)
        }
        2 -> {
            val newVal = p1 as TextFieldValue
            (f3 as MutableState<TextFieldValue>).value = newVal
            val lastText = f2 as MutableState<String>
            // This comparison runs before lastText is overwritten. E.g. moving the cursor in
            // unchanged text stores the new selection but does not call onValueChange.
            val differs = lastText.value != newVal.annotatedString.text
            lastText.value = newVal.annotatedString.text
            if (differs) {
                (f1 as (String) -> Unit).invoke(newVal.annotatedString.text)
            }
            Unit
        }
        4 -> {
            val commands = p1 as List<EditCommand>
            val session = (f3 as Ref.ObjectRef<*>).element as TextInputSession?
            val value = (f1 as EditProcessor).apply(commands)
            session?.updateState(null, value)
            (f2 as (TextFieldValue) -> Unit).invoke(value)
            Unit
        }
        3 -> {
            val drawScope = p1 as DrawScope
            val state = f1 as TextFieldDrawState
            val layoutProxy = state.layoutResult
            // Nothing is drawn until a layout result exists.
            if (layoutProxy != null) {
                val canvas = drawScope.drawContext.canvas
                val selectionPreview = state.selectionPreviewRange.value
                val deletionPreview = state.deletionPreviewRange.value
                val highlightColor = state.selectionBackgroundColor
                val offsetMapping = f3 as OffsetMapping
                val layoutResult = layoutProxy.value
                val layoutInput = layoutResult.layoutInput
                val paint = state.highlightPaint
                // Only one highlight is drawn: a selection preview wins over a deletion preview,
                // which wins over the real selection. Ranges are mapped through the offset
                // mapping, and an empty mapped range draws nothing.
                if (!selectionPreview.collapsed) {
                    paint.color = highlightColor
                    val start = offsetMapping.originalToTransformed(selectionPreview.min)
                    val end = offsetMapping.originalToTransformed(selectionPreview.max)
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else if (!deletionPreview.collapsed) {
                    val textColor = layoutInput.style.color
                    val baseColor = if (textColor != Color.Unspecified) textColor else Color.Black
                    // A deletion preview uses the text color at a fifth of its alpha, and black
                    // when the color is unspecified; an opaque color gives alpha 0.2.
                    paint.color = baseColor.copy(alpha = baseColor.alpha * 0.2f)
                    val start = offsetMapping.originalToTransformed(deletionPreview.min)
                    val end = offsetMapping.originalToTransformed(deletionPreview.max)
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else {
                    val selection = (f2 as TextFieldValue).selection
                    if (!selection.collapsed) {
                        paint.color = highlightColor
                        val start = offsetMapping.originalToTransformed(selection.min)
                        val end = offsetMapping.originalToTransformed(selection.max)
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                        }
                    }
                }
                // Clipping to the layout size is needed only when the text overflows and overflow
                // isn't Visible. The save here pairs with the restore in finally, so the canvas is
                // restored even if paint throws.
                val needsClipping =
                    layoutResult.hasVisualOverflow && layoutInput.overflow != TextOverflow.Visible
                if (needsClipping) {
                    val size = layoutResult.size
                    val bounds = Rect(Offset.Zero, Size(size.width.toFloat(), size.height.toFloat()))
                    canvas.save()
                    canvas.clipRect(bounds)
                }
                // Missing decoration, shadow and draw style fall back to None, None and Fill.
                val spanStyle = layoutInput.style.spanStyle
                val foregroundStyle = spanStyle.textForegroundStyle
                val decoration = spanStyle.textDecoration ?: TextDecoration.None
                val shadow = spanStyle.shadow ?: Shadow.None
                val drawStyle = spanStyle.drawStyle ?: Fill
                try {
                    val brush = foregroundStyle.brush
                    val multiParagraph = layoutResult.multiParagraph
                    // A brush foreground paints with its alpha, otherwise the foreground color is
                    // used. An unspecified foreground uses alpha 1 or black.
                    if (brush != null) {
                        multiParagraph.paint(
                            canvas,
                            brush,
                            if (foregroundStyle !== TextForegroundStyle.Unspecified) foregroundStyle.alpha else 1f,
                            shadow,
                            decoration,
                            drawStyle,
                            BlendMode.SrcOver
                        )
                    } else {
                        multiParagraph.paint(
                            canvas,
                            if (foregroundStyle !== TextForegroundStyle.Unspecified) foregroundStyle.color else Color.Black,
                            shadow,
                            decoration,
                            drawStyle,
                            BlendMode.SrcOver
                        )
                    }
                } finally {
                    if (needsClipping) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }
        14 -> {
            val layer = p1 as GraphicsLayerScope
            val alpha = f1 as State<Float>?
            layer.alpha = if (alpha != null) alpha.value else 1f
            val scale = f2 as State<Float>?
            layer.scaleX = if (scale != null) scale.value else 1f
            layer.scaleY = if (scale != null) scale.value else 1f
            val origin = f3 as State<TransformOrigin>?
            layer.transformOrigin = if (origin != null) origin.value else TransformOrigin.Center
            Unit
        }
        // Creates the anchored state with p1 as its initial value and passes f2 and f3 on as its
        // two function arguments.
        5 -> AnchoredState(
            p1 as SwipeToDismissBoxValue,
            f1 as Density,
            f2 as (Any?) -> Any?,
            f3 as (Any?) -> Any?
        )
        6 -> {
            // The observer wraps f2 and is added to the owner's lifecycle at once. The returned
            // disposal object holds f3, the owner and the observer.
            val observer = LifecycleCallbackObserver(f2 as (Any?) -> Any?, 0)
            val owner = f1 as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            EffectDisposal(f3 as () -> Any?, owner, observer, 0)
        }
        12 -> {
            val callback = f3 as PredictiveBackCallback
            (f1 as OnBackPressedDispatcher).addCallback(f2 as LifecycleOwner, callback)
            CallbackRemoval(callback, 9)
        }
        18 -> {
            val scope = p1 as Placeable.PlacementScope
            val node = f1 as OffsetNode
            val density: Density = f3 as MeasureScope
            val placeable = f2 as Placeable
            // Offsets become whole pixels through the measure scope's density. placeRelative
            // mirrors x in right-to-left layouts, while place does not.
            val x = with(density) { node.x.roundToPx() }
            val y = with(density) { node.y.roundToPx() }
            with(scope) {
                if (node.rtlAware) {
                    placeable.placeRelative(x, y)
                } else {
                    placeable.place(x, y)
                }
            }
            Unit
        }
        10 -> {
            val next = p1 as FocusTargetNode
            // Returns false when the search is back at the start node. Reaching the root throws,
            // and any other node is decided by the predicate.
            if (next == f1 as FocusTargetNode) {
                false
            } else {
                if (next == (f2 as FocusOwnerImpl).rootFocusNode) throw IllegalStateException("Focus search landed at the root.")
                else (f3 as (FocusTargetNode) -> Boolean).invoke(next)
            }
        }
        8 -> {
            val entry = f2 as NavBackStackEntry
            val entries = f1 as SnapshotStateList<NavBackStackEntry>
            // The entry is added to the list now, and the returned disposal object holds the
            // navigator, the entry and the list.
            entries.add(entry)
            EffectDisposal(f3 as DialogNavigator, entry, entries, 1)
        }
        15 -> {
            // Only Visible yields the origin in f1. The other two states read the transition's
            // data and yield null, so they and a null f1 all end at TransformOrigin.Center.
            val origin: TransformOrigin? = when (p1 as EnterExitState) {
                EnterExitState.PreEnter -> {
                    (f3 as VisibilityTransition).data
                    null
                }
                EnterExitState.Visible -> f1 as TransformOrigin?
                EnterExitState.PostExit -> {
                    (f3 as VisibilityTransition).data
                    null
                }
            }
            origin ?: TransformOrigin.Center
        }
        else -> {
            val scope = p1 as Placeable.PlacementScope
            val node = f3 as PaddingValuesNode
            val paddingValues = node.paddingValues
            val measureScope = f2 as MeasureScope
            // Left padding depends on the layout direction while top does not. Both are rounded to
            // pixels, and the child in f1 is placed at that offset.
            val left = with(measureScope) { paddingValues.calculateLeftPadding(layoutDirection).roundToPx() }
            val top = with(measureScope) { node.paddingValues.calculateTopPadding().roundToPx() }
            with(scope) { (f1 as Placeable).place(left, top) }
            Unit
        }
    }
}
