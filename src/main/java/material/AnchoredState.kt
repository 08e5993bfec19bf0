package material

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.unit.Density

/** material3's `SwipeToDismissBoxState(value, density, confirmValueChange, positionalThreshold)`. */
fun AnchoredState(value: SwipeToDismissBoxValue, density: Density, confirmValueChange: (Any?) -> Any?, positionalThreshold: (Any?) -> Any?) =
    SwipeToDismissBoxState(value, density, { confirmValueChange(it) as Boolean }, { positionalThreshold(it) as Float })
