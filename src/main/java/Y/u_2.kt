package Y

import androidx.compose.ui.graphics.Color

/** compose-ui graphics `Color`: [b] is `Color.Black`, [c] `Color.White`; [b] (alpha, color) is `color.copy(alpha = alpha)` on packed colours. */
object u_2 {
    val b: Color = Color.Black
    @JvmField val c: Long = Color.White.value.toLong()

    /**
     * The Long is reread as unsigned bits, so a negative value is still a valid colour.
     */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
