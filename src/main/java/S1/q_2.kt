package S1

import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

/**
 * The saver lambda casts its value, so only a NavHostController may be passed to it.
 */
object q_2 {
    /** rememberNavController's saver, save half: the controller's saved state. */
    @JvmField
    val d: Function2<SaverScope, Any, Any?> = { _, controller -> (controller as NavHostController).saveState() }
}
