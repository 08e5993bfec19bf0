/*
 * Exposes the material-icons Filled Delete vector through one static method.
 */
package icons

import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons `Icons.Filled`: [delete] is `Icons.Filled.Delete`. */
object Icons {
    @JvmStatic fun delete(): ImageVector = androidx.compose.material.icons.Icons.Filled.Delete
}
