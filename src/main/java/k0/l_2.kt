package k0

/** ui's `PointerHoverIconModifierNode`: [r] is its cursorInBoundsOfNode. */
interface l_2 {
    val r: Boolean
}
