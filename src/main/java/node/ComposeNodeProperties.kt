package node

import q0.j_2

/** compose-ui `ComposeUiNode` companion (an internal type): the node constructor and setters the inlined Layout uses, as [j_2] holds them. */
object ComposeNodeProperties {
    /**
     * These are the same instances j_2 holds, so comparisons between the two sets of fields by
     * identity succeed.
     */
    @JvmField val nodeFactory: () -> Any = j_2.b
    @JvmField val setMeasurePolicy: Function2<*, *, Unit> = j_2.f
    @JvmField val setLocalMap: Function2<*, *, Unit> = j_2.e
    @JvmField val setKeyHash: Function2<*, *, Unit> = j_2.g
    @JvmField val setModifier: Function2<*, *, Unit> = j_2.d
}
