package X

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** compose-ui geometry `Size` on its packed value: [d] is the width, [b] the height. */
class f_2 {
    companion object {
        @JvmStatic fun d(packed: Long): Float = unpackFloat1(packed)
        @JvmStatic fun b(packed: Long): Float = unpackFloat2(packed)
    }
}
