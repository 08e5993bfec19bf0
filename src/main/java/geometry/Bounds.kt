package geometry

import androidx.compose.ui.geometry.Rect

/** ui-geometry's `Rect`, with its edges as fields. */
class Bounds(val rect: Rect) {
    /**
     * Both are read once at construction from the immutable Rect.
     */
    @JvmField val top = rect.top
    @JvmField val bottom = rect.bottom

    fun isEmpty(): Boolean = rect.isEmpty
}
