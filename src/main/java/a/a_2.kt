package a

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Functions that R8 merged under one name: [m] is compose-ui `Modifier.clip(shape)`. */
object a_2 {
    @JvmStatic fun m(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
