package x0

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** ui's `SemanticsConfiguration` (as the receiver applySemantics gets): [j] sets a key. */
class j_2(val receiver: SemanticsPropertyReceiver) {
    /**
     * The cast lets any key accept any value. A value of the wrong type for its key is not caught
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    fun j(key: q_2, value: Any?) = receiver.set(key.key as SemanticsPropertyKey<Any?>, value)
}

/** ui's `SemanticsPropertyKey`: [a] sets it in a configuration. */
class q_2(val key: SemanticsPropertyKey<*>) {
    /**
     * a delegates to config.j, so both argument orders set the same key.
     */
    fun a(config: j_2, value: Any?) = config.j(this, value)
}

/** ui's `SemanticsProperties` keys the copies set. */
object r_2 {
    /**
     * Each key is wrapped once and shared through these fields.
     */
    @JvmField val E = q_2(SemanticsProperties.IndexForKey)
    @JvmField val f = q_2(SemanticsProperties.CollectionInfo)
    @JvmField val l = q_2(SemanticsProperties.IsTraversalGroup)
    @JvmField val o = q_2(SemanticsProperties.HorizontalScrollAxisRange)
    @JvmField val p = q_2(SemanticsProperties.VerticalScrollAxisRange)
}

/** ui's `SemanticsActions` keys the copies set. */
object i {
    /**
     * These are action keys. The values set under them are AccessibilityAction instances such as
     * those from a_2.
     */
    @JvmField val A = q_2(SemanticsActions.GetScrollViewportLength)
    @JvmField val f = q_2(SemanticsActions.ScrollToIndex)
}

/** ui's `AccessibilityAction(label, action)`. */
@Suppress("UNCHECKED_CAST")
fun a_2(label: String?, action: Any?) = AccessibilityAction(label, action as Function<Boolean>)
