/*
 * Draws 26 rounded vertical lines across the canvas whose heights follow two sine waves over time,
 * shaped by a bell curve that peaks at the middle bar. Heights scale with progress clamped to
 * 0..1, and opacity rises from 0.6 at progress 0 to 1.0 at progress 1.
 */
package keyboard

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.exp
import kotlin.math.sin

/** Draws the animated voice-wave bars; [progress] scales bar height and opacity. */
class WaveBarsDrawer(val progress: Float, val timeMillis: MutableLongState) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val width: Float = size.width
        val height: Float = size.height
        val centerY: Float = height / 2f
        val barCount = 26
        val gap: Float = 4.dp.toPx()
        // The 25 gaps plus 26 bar widths fill the whole width exactly.
        val barWidth: Float = (width - (barCount - 1) * gap) / barCount
        val tSec: Double = timeMillis.longValue / 1000.0
        for (i in 0 until barCount) {
            val idx: Double = i.toDouble()
            val phase: Double = idx / barCount * 2.0 * Math.PI
            val a: Double = sin(tSec * 2.0 + phase)
            val mix: Double = sin(phase * 1.7 + 3.3 * tSec) * 0.35 + a * 0.65
            // distance from the middle bar, in -1..1
            val center: Double = (idx - barCount / 2.0) / (barCount / 2.0)
            // mix lies in -1..1, so profile can be negative; such bars fall back to the 6 dp
            // minimum height.
            val profile: Double = exp(-center * center * 2.0) * mix
            val amp: Double = profile * progress.coerceIn(0f, 1f)
            val barH: Float = (0.8f * height * amp.toFloat() + 6.dp.toPx())
                .coerceIn(6.dp.toPx(), 0.95f * height)
            val color: Color = Color.White.copy(alpha = progress * 0.4f + 0.6f)
            // Each x is a bar centre, since the line width equals barWidth.
            val x: Float = barWidth / 2f + (barWidth + gap) * i
            val half: Float = barH / 2f
            drawLine(
                color,
                Offset(x, centerY - half),
                Offset(x, half + centerY),
                barWidth,
                StrokeCap.Round,
            )
        }
    }
}
