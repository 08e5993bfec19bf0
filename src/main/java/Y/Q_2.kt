package Y

/** compose-ui graphics `SolidColor`. */
typealias Q_2 = androidx.compose.ui.graphics.SolidColor
