package material

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.ui.unit.Density

/** material3's `SwipeToDismissBoxValue`. */
typealias AnchorValue = androidx.compose.material3.SwipeToDismissBoxValue

/** material3's `SwipeToDismissBoxState(value, density, confirmValueChange, positionalThreshold)`. */
fun AnchoredState(value: AnchorValue, density: Density, confirmValueChange: (Any?) -> Any?, positionalThreshold: (Any?) -> Any?) =
    SwipeToDismissBoxState(value, density, { confirmValueChange(it) as Boolean }, { positionalThreshold(it) as Float })
