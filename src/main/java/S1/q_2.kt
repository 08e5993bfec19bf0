package S1

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

object q_2 {
    /** rememberNavController's saver, save half: the controller's saved state. */
    @JvmField
    val d: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }
}
