package Y

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** compose-ui graphics `RectangleShapeKt`: [a] is `RectangleShape`. */
object J_2 {
    @JvmField val a: Shape = RectangleShape
}
