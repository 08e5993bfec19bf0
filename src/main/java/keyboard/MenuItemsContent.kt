package keyboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.zenmenia.settings.SettingsScreenKt
import bridge.JvmCompose

/**
 * A settings dropdown's items; each closes [expanded]. The session menu (kind 5) offers "Off" ([onClick]) and the timeouts in minutes,
 * the tone menu its options, each handed to [onSelect].
 */
class MenuItemsContent private constructor(val onClick: (() -> Unit)?, val options: List<String>, val onSelect: (String) -> Unit,
                                           val expanded: MutableState<Boolean>) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Timeouts are shown as plain numbers: 5 becomes "5".
     */
    constructor(onClick: () -> Unit, onSelect: (String) -> Unit, expanded: MutableState<Boolean>, kind: Int) :
        this(onClick, SettingsScreenKt.sessionTimeouts.map { "$it" }, onSelect, expanded)

    constructor(options: List<String>, onSelect: (String) -> Unit, expanded: MutableState<Boolean>) : this(null, options, onSelect, expanded)

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = JvmCompose.draw(composer) {
        // "Off" is shown only when onClick is given, that is in the session menu, and it comes
        // first.
        if (onClick != null) DropdownMenuItem({ Text("Off") }, { onClick(); expanded.value = false })
        // The menu closes after the handler runs, so the handler sees it still open.
        for (option in options) DropdownMenuItem({ Text(option) }, { onSelect(option); expanded.value = false })
    }
}
