package g5

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Library functions gathered under one name: [E] is `Int.sp`. */
object a_2 {
    /**
     * The value is only tagged as sp; font scaling applies when it is rendered.
     */
    @JvmStatic fun E(value: Int): TextUnit = value.sp
}
