package vector

import androidx.compose.ui.graphics.vector.DefaultFillType

/** compose-ui vector `DefaultFillType`. */
object FillTypes {
    val defaultFill = DefaultFillType
}
