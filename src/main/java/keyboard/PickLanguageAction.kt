package keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Kind 0 (the only one built): a translate-menu item, as in KeyboardView: [code] becomes the target, translation turns on if off, the menu closes. */
class PickLanguageAction(val controller: KeyboardState, val code: String, val selection: State<String>, val expanded: MutableState<Boolean>,
                         val kind: Int) : () -> Unit {
    override fun invoke() {
        // The target is set before translation is switched on.
        controller.setTargetLanguage(code)
        // This only turns translation on, never off, so picking a language keeps it active.
        if (!controller.translateMode.value) controller.toggleTranslateMode()
        expanded.value = false
    }
}
