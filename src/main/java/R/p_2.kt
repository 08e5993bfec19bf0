package R

import androidx.compose.ui.Modifier

/** ui's `Modifier.Node`: [d] its node, [p] isAttached, [r0] shouldAutoInvalidate, [v0] onDetach. */
abstract class p_2 : Modifier.Node() {
    val d: p_2 get() = node as p_2
    val p: Boolean get() = isAttached

    open fun r0(): Boolean = true
    /**
     * Subclasses override r0, not shouldAutoInvalidate; the default true keeps automatic
     * invalidation on.
     */
    override val shouldAutoInvalidate: Boolean get() = r0()

    open fun v0() {}
    override fun onDetach() = v0()
}
