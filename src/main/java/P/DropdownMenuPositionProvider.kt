/*
 * Computes where a dropdown popup goes by trying candidate placements on each axis in order and
 * taking the first one that fits the window. The last candidate on each axis is used even if it
 * overflows. The placement objects are built once from contentOffset and density in init. The
 * result is reported through onPositionCalculated before it is returned.
 */
package P

import O.Z0_2
import R.a_2
import R.b_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Calculates the position of a Popup with given parameters.
 */
class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PopupPositionProvider {
    // Horizontal offsets
    val startAligned: AlignedHorizontalPlacement

    val endAligned: AlignedHorizontalPlacement
    val startTowardsOrigin: FallbackHorizontalPlacement
    val endTowardsOrigin: FallbackHorizontalPlacement

    // Vertical offsets
    val verticalMargin: Int = with(density) { Z0_2.a.roundToPx() }
    val topToAnchor: AlignedVerticalPlacement
    val bottomToAnchor: AlignedVerticalPlacement
    val centerToAnchor: AlignedVerticalPlacement
    val topToOrigin: FallbackVerticalPlacement
    val bottomToOrigin: FallbackVerticalPlacement

    init {
        // contentOffset.x in pixels is the spacing for both aligned horizontal placements, while
        // the two fallbacks get 0.
        val horizontalSpacing = with(density) { contentOffset.x.roundToPx() }
        startAligned = AlignedHorizontalPlacement(b_2.p, b_2.p, horizontalSpacing)
        endAligned = AlignedHorizontalPlacement(b_2.r, b_2.r, horizontalSpacing)
        startTowardsOrigin = FallbackHorizontalPlacement(a_2.c, 0)
        endTowardsOrigin = FallbackHorizontalPlacement(a_2.d, 0)

        // contentOffset.y in pixels feeds the three anchor-aligned vertical placements, while the
        // two origin fallbacks take verticalMargin instead.
        val verticalSpacing = with(density) { contentOffset.y.roundToPx() }
        topToAnchor = AlignedVerticalPlacement(b_2.m, b_2.o, verticalSpacing)
        bottomToAnchor = AlignedVerticalPlacement(b_2.o, b_2.m, verticalSpacing)
        centerToAnchor = AlignedVerticalPlacement(b_2.n, b_2.m, verticalSpacing)
        topToOrigin = FallbackVerticalPlacement(b_2.m, verticalMargin)
        bottomToOrigin = FallbackVerticalPlacement(b_2.o, verticalMargin)
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val xCoordinate = run {
            // The third candidate depends on which half of the window holds the anchor's left
            // edge: a width of 1080 gives a centre of 540, so x = 300 picks startTowardsOrigin and
            // x = 700 picks endTowardsOrigin.
            val centerOfScreen = windowSize.width / 2
            val candidates = listOf(
                startAligned,
                endAligned,
                if (anchorBounds.topLeft.x < centerOfScreen) startTowardsOrigin else endTowardsOrigin
            )
            candidates.fastForEachIndexed { index, placementStrategy ->
                val x = placementStrategy.place(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
                // A candidate is accepted when the popup lies fully inside the window width. The
                // last index is accepted unconditionally, so the three-item list always returns
                // from run and the trailing 0 is never reached.
                if (index == candidates.lastIndex || (x >= 0 && x + popupContentSize.width <= windowSize.width)) {
                    return@run x
                }
            }
            0
        }

        // Compute vertical position
        val yCoordinate = run {
            val centerOfScreen = windowSize.height / 2
            // topToAnchor, bottomToAnchor and centerToAnchor are tried in that order, then an
            // origin fallback chosen by whether the anchor's top edge lies above the window's
            // vertical centre.
            val candidates = listOf(
                topToAnchor,
                bottomToAnchor,
                centerToAnchor,
                if (anchorBounds.topLeft.y < centerOfScreen) topToOrigin else bottomToOrigin
            )
            candidates.fastForEachIndexed { index, placementStrategy ->
                val y = placementStrategy.place(anchorBounds, windowSize, popupContentSize.height)
                // Vertically the popup must also leave verticalMargin clear at both edges: with a
                // height of 2000, a margin of 48 and a popup height of 600, y must be between 48
                // and 1352.
                if (
                    index == candidates.lastIndex || (
                        y >= verticalMargin &&
                            y + popupContentSize.height <= windowSize.height - verticalMargin
                        )
                ) {
                    return@run y
                }
            }
            0
        }
        val position = IntOffset(xCoordinate, yCoordinate)

        // The callback gets the anchor bounds and the final popup rectangle, built from the chosen
        // offset and the content size.
        onPositionCalculated(
            anchorBounds,
            IntRect(position, popupContentSize)
        )

        return position
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        // Equality compares the constructor inputs plus verticalMargin. The placement fields are
        // derived only from contentOffset, density and shared values, so they are not compared.
        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        // This mixes the same four values as equals using the multiply-by-31 pattern, so equal
        // providers hash alike.
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, verticalMargin=$verticalMargin, onPositionCalculated=$onPositionCalculated)"
    }
}
