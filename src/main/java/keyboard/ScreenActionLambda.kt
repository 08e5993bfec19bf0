package keyboard

import androidx.compose.runtime.MutableState
import midatix.AccountViewModel

/** Click action of kind 2 (the only one the files build): the delete-account confirmation closes its dialog and deletes the account. */
class ScreenActionLambda(val kind: Int, val owner: Any?, val state: MutableState<*>) : () -> Unit {
    /**
     * The dialog closes before deletion starts. Either cast throws if owner or state has another
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
        (owner as AccountViewModel).deleteAccount()
    }
}
