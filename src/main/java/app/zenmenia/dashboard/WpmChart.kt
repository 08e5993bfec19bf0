/*
 * Draws the trend as a polyline with a dot at each point, with x spread evenly across the width
 * and y scaled so the highest value touches the top.
 */
package app.zenmenia.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke

/** Line chart of words per minute, one point per day, scaled to the highest value. */
@Composable
fun WpmChart(wpmTrend: List<Double>, modifier: Modifier) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier) {
        if (wpmTrend.isEmpty()) return@Canvas
        // If every value is zero or below, max falls back to 1.0 so the division stays defined.
        val max = wpmTrend.max().takeIf { it > 0 } ?: 1.0
        // A single point gives step 0, so it is drawn at the left edge.
        val step = if (wpmTrend.size > 1) size.width / (wpmTrend.size - 1) else 0f
        // Trace: 30 with max 60 lands at half height, and the maximum itself lands at y 0.
        val points = wpmTrend.mapIndexed { i, wpm -> Offset(i * step, size.height * (1f - (wpm / max).toFloat())) }
        val path = Path().apply {
            moveTo(points[0].x, points[0].y)
            points.drop(1).forEach { lineTo(it.x, it.y) }
        }
        drawPath(path, color, style = Stroke(width = 3.dp.toPx()))
        points.forEach { drawCircle(color, radius = 3.dp.toPx(), center = it) }
    }
}

/**
 * File-private Int.dp, so 3.dp is Dp(3f).
 */
private val Int.dp get() = androidx.compose.ui.unit.Dp(this.toFloat())
