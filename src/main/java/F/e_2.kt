package F

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** foundation `RoundedCornerShapeKt`: [a] is `CircleShape`. */
object e_2 {
    /**
     * CircleShape is a RoundedCornerShape at 50 percent, hence the declared type.
     */
    @JvmField val a: RoundedCornerShape = CircleShape
}
