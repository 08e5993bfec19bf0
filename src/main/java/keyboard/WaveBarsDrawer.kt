package keyboard

import androidx.compose.runtime.MutableLongState
import kotlin.math.exp
import kotlin.math.sin

/** Draws the animated voice-wave bars; [progress] scales bar height and opacity. */
class WaveBarsDrawer(val progress: Float, val timeMillis: MutableLongState) : (a0.d_2) -> Unit {
    override fun invoke(drawScope: a0.d_2) {
        val width: Float = X.f_2.d(drawScope.e())
        val height: Float = X.f_2.b(drawScope.e())
        val centerY: Float = height / 2f
        val barCount = 26
        val gap: Float = drawScope.x(4f)
        // With 26 bars and 25 gaps, a 300 px width and 4 px gaps give bars of (300 - 100) / 26 ≈
        // 7.7 px.
        val barWidth: Float = (width - (barCount - 1) * gap) / barCount
        val tSec: Double = timeMillis.longValue / 1000.0
        for (i in 0 until barCount) {
            val idx: Double = i.toDouble()
            val phase: Double = idx / barCount * 2.0 * Math.PI
            val a: Double = sin(tSec * 2.0 + phase)
            // The two waves are blended 65/35 so the bars do not all move in step.
            val mix: Double = sin(phase * 1.7 + 3.3 * tSec) * 0.35 + a * 0.65
            // distance from the middle bar, in -1..1
            val center: Double = (idx - barCount / 2.0) / (barCount / 2.0)
            // The Gaussian falloff keeps the middle bars tallest; the edge bars (center = ±1) are
            // scaled by exp(-2) ≈ 0.14.
            val profile: Double = exp(-center * center * 2.0) * mix
            val amp: Double = profile * progress.coerceIn(0f, 1f)
            // Bar height always stays between 6 dp and 95% of the canvas height, so silent bars
            // still show.
            val barH: Float = (0.8f * height * amp.toFloat() + drawScope.x(6f))
                .coerceIn(drawScope.x(6f), 0.95f * height)
            // Opacity rises from 0.6 at progress 0 to 1.0 at progress 1.
            val color: Long = Y.u_2.b(progress * 0.4f + 0.6f, Y.u_2.c)
            val x: Float = barWidth / 2f + (barWidth + gap) * i
            val half: Float = barH / 2f
            a0.d_2.z(
                drawScope,
                color,
                F5.l_2.c(x, centerY - half),
                F5.l_2.c(x, half + centerY),
                barWidth,
                1,
                480,
            )
        }
    }
}
