@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package text

/** ui-text's `TextRange`, boxed: [packed] is its packed start and end. */
class TextRange(@JvmField val packed: Long) {
    /**
     * ZERO is kept as the raw packed Long, the same form as [packed].
     */
    companion object {
        /** `TextRange.Zero`, packed. */
        @JvmField val ZERO: Long = androidx.compose.ui.text.TextRange.Zero.packedValue
    }
}
