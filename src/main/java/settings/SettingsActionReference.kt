/*
 * Wraps a bound zero-argument reference whose invoke calls clearSessionTimeoutMinutes.
 */
package settings

import app.zenmenia.settings.SettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** The zero-argument bound references `viewModel::x`; index 0 is SettingsViewModel.clearSessionTimeoutMinutes. */
class SettingsActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val index: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * index is never read, so every instance clears the timeout. The bound receiver must be a
     * SettingsViewModel, or the cast throws.
     */
    override fun invoke(): Any? = (boundReceiver as SettingsViewModel).clearSessionTimeoutMinutes()
}
