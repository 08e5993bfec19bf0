@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dropdown

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import bridge.JvmCompose

/** A settings dropdown field's trailing arrow (kinds 4 session, 5 tone), turned by [expanded]. */
class TrailingIconContent(val expanded: State<Boolean>, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Reads expanded.value during composition, so the arrow redraws when the menu opens or closes.
     */
    override fun invoke(composer: Composer, changed: Int) = JvmCompose.draw(composer) { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) }
}
