package reference

import app.zenmenia.core.model.Language
import app.zenmenia.settings.SettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The one-argument bound references `viewModel::setX` (a FunctionReferenceImpl); [index] picks the setter of the
 * SettingsViewModel receiver: 3 setTone, 4 setTranslateMode, 5 setTargetLanguage, 6 setAppLanguage, 7 setSessionTimeoutMinutes.
 */
class BoundFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val index: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * p1 is cast to the type the selected setter expects, so a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val viewModel = boundReceiver as SettingsViewModel
        return when (index) {
            3 -> viewModel.setTone(p1 as String)
            4 -> viewModel.setTranslateMode(p1 as Boolean)
            5 -> viewModel.setTargetLanguage(p1 as Language)
            6 -> viewModel.setAppLanguage(p1 as String)
            else -> viewModel.setSessionTimeoutMinutes(p1 as Int)
        }
    }
}
