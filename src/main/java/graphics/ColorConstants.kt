package graphics

import androidx.compose.ui.graphics.Color

/** compose-ui graphics `Color`: `Color.Black` packed, and the packed colour's equals and toString. */
object ColorConstants {
    /**
     * toLong keeps the packed ULong bits, so a negative Long is still a valid colour.
     */
    @JvmField val black: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

    /** The `$stable` flag of the class. */
    @JvmField val stability: Int = 0

    /**
     * Both Longs are read back as packed colour bits before comparing.
     */
    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
