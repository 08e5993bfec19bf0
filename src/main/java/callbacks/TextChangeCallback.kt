package callbacks

/** The onValueChange of a read-only dropdown field (kinds 18, 19): the value changes only through the menu, so edits are dropped. */
class TextChangeCallback(val kind: Int) : (String) -> Unit {
    /**
     * Ignores every edit, so the field keeps showing the menu's selection.
     */
    override fun invoke(text: String) = Unit
}
