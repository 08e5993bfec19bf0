package fonts

import androidx.compose.ui.text.font.FontWeight

/** compose-ui text `FontWeight` constant under a renamed holder: [bold] is `FontWeight.Bold`. */
object ColorTokens {
    @JvmField val bold: FontWeight = FontWeight.Bold
}
