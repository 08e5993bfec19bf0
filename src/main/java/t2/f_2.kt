package t2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Library functions gathered under one name: [w] the material-icons getter of `Icons.Filled.Person`. */
object f_2 {
    /**
     * Icons.Filled.Person is an extension property. This gives it a static entry point.
     */
    @JvmStatic fun w(): ImageVector = Icons.Filled.Person
}
