package w

/** foundation's `ScrollableContainerNode`: [q] is its enabled. */
interface b0_2 {
    val q: Boolean
}
