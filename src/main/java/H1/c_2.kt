package H1

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

/** Glance `Dimension.Dp(dp)`. */
fun c_2(dp: Float): Dimension = Dimension.Dp(dp.dp)
