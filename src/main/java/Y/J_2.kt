package Y

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** compose-ui graphics `RectangleShapeKt`: [a] is `RectangleShape`; merged with `ColorKt`: [d] is `Color(argb)`, packed. */
object J_2 {
    @JvmField val a: Shape = RectangleShape

    /**
     * The packed ULong is returned as a Long, which can be negative; callers keep the bits, not
     * the sign.
     */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
