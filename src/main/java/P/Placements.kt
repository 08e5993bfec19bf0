/*
 * Wraps material3's internal menu position rules behind two small interfaces, each of which gives
 * one coordinate of a menu. The aligned variants place the menu against the anchor, using two
 * alignments and an offset. The fallback variants place it against the window, using an alignment
 * and a margin. Each wrapper builds its library rule once, at construction, and forwards every
 * place call to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package P

import androidx.compose.material3.internal.AnchorAlignmentOffsetPosition
import androidx.compose.material3.internal.WindowAlignmentMarginPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// material3's internal menu positions (MenuPosition.kt), as DropdownMenuPositionProvider places with them.

/** `MenuPosition.Horizontal`. */
interface HorizontalPlacement {
    /**
     * Returns the x coordinate for a menu that is menuWidth wide. The layout direction is passed
     * on so that start and end alignments can follow it.
     */
    fun place(anchorBounds: IntRect, windowSize: IntSize, menuWidth: Int, layoutDirection: LayoutDirection): Int
}

/** `MenuPosition.Vertical`. */
interface VerticalPlacement {
    /**
     * Returns the y coordinate for a menu that is menuHeight tall. No layout direction is needed
     * for the vertical axis.
     */
    fun place(anchorBounds: IntRect, windowSize: IntSize, menuHeight: Int): Int
}

/** `AnchorAlignmentOffsetPosition.Horizontal`. */
class AlignedHorizontalPlacement(menuAlignment: Alignment.Horizontal, anchorAlignment: Alignment.Horizontal, offset: Int) : HorizontalPlacement {
    /**
     * Example in a left-to-right layout: with both alignments Start and an offset of 0, the menu's
     * left edge lines up with anchorBounds.left.
     */
    private val position = AnchorAlignmentOffsetPosition.Horizontal(menuAlignment, anchorAlignment, offset)
    override fun place(anchorBounds: IntRect, windowSize: IntSize, menuWidth: Int, layoutDirection: LayoutDirection): Int =
        position.position(anchorBounds, windowSize, menuWidth, layoutDirection)
}

/** `WindowAlignmentMarginPosition.Horizontal`. */
class FallbackHorizontalPlacement(alignment: Alignment.Horizontal, margin: Int) : HorizontalPlacement {
    /**
     * Placed by the window size, the alignment and the margin.
     */
    private val position = WindowAlignmentMarginPosition.Horizontal(alignment, margin)
    override fun place(anchorBounds: IntRect, windowSize: IntSize, menuWidth: Int, layoutDirection: LayoutDirection): Int =
        position.position(anchorBounds, windowSize, menuWidth, layoutDirection)
}

/** `AnchorAlignmentOffsetPosition.Vertical`. */
class AlignedVerticalPlacement(menuAlignment: Alignment.Vertical, anchorAlignment: Alignment.Vertical, offset: Int) : VerticalPlacement {
    private val position = AnchorAlignmentOffsetPosition.Vertical(menuAlignment, anchorAlignment, offset)
    override fun place(anchorBounds: IntRect, windowSize: IntSize, menuHeight: Int): Int = position.position(anchorBounds, windowSize, menuHeight)
}

/** `WindowAlignmentMarginPosition.Vertical`. */
class FallbackVerticalPlacement(alignment: Alignment.Vertical, margin: Int) : VerticalPlacement {
    private val position = WindowAlignmentMarginPosition.Vertical(alignment, margin)
    override fun place(anchorBounds: IntRect, windowSize: IntSize, menuHeight: Int): Int = position.position(anchorBounds, windowSize, menuHeight)
}
