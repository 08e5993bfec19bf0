package graphics

/** compose-ui graphics `Color.Black`, packed. */
object ColorConstants {
    @JvmField val black: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
}
