package e0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * compose-ui vector `PathBuilder`: i moveTo, g lineTo, h lineToRelative, c curveTo, d curveToRelative, f horizontalLineToRelative,
 * m verticalLineToRelative, k reflectiveCurveToRelative, j reflectiveCurveTo, b close, d nodes.
 */
class g_2 {
    private val path = PathBuilder()

    @JvmField val d: List<PathNode> = path.nodes

    /**
     * Absolute coordinates are in viewport units; relative ones are offsets from the current
     * point.
     */
    fun i(x: Float, y: Float) { path.moveTo(x, y) }
    fun g(x: Float, y: Float) { path.lineTo(x, y) }
    fun h(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    /**
     * A reflective curve mirrors the previous curve's second control point to get its first.
     */
    fun j(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    /**
     * close draws a line back to the current subpath's start point.
     */
    fun b() { path.close() }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun f(dx: Float) { path.horizontalLineToRelative(dx) }
    fun m(dy: Float) { path.verticalLineToRelative(dy) }
}
