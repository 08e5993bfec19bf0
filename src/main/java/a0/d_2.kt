package a0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** compose-ui `DrawScope` under R8's names: [e] its packed size, [x] `Dp.toPx`, [z] `drawLine` with a round cap. */
class d_2(val scope: DrawScope) {
    fun e(): Long = packFloats(scope.size.width, scope.size.height)

    fun x(dp: Float): Float = with(scope) { dp.dp.toPx() }

    companion object {
        @JvmStatic
        fun z(s: d_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, default: Int) =
            s.scope.drawLine(Color(color.toULong()), Offset(unpackFloat1(start), unpackFloat2(start)), Offset(unpackFloat1(end), unpackFloat2(end)), strokeWidth, StrokeCap.Round)
    }
}
