/*
 * Draws an empty layout node sized only by its modifier.
 */
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation-layout `Spacer(modifier)`. */
object Spacers {
    /**
     * Composer and changed bits pass straight through.
     */
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer, changed: Int) = z.e_2.b(modifier, composer, changed)
}
