package layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.unit.dp

/** foundation-layout `Arrangement` under a renamed holder: [spacedBy] (dp) and [start]. */
object Arrangement {
    @JvmField val start: RealArrangement.Horizontal = RealArrangement.Start

    @JvmStatic fun spacedBy(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)
}
