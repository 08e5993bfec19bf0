package app.zenmenia.onboarding

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope

/**
 * Reads Settings.Secure.ENABLED_INPUT_METHODS and looks for this app's package name
 * in it. If the keyboard is enabled, invokes [onEnabled].
 */
internal class KeyboardEnabledCheckContinuation(
    private val onEnabled: () -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same check as the resume observer, but runs once when launched instead of on every resume.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val cr = context.contentResolver
        val enabled =
            Settings.Secure.getString(
                cr,
                Settings.Secure.ENABLED_INPUT_METHODS,
            )
                ?: ""
        // A null setting becomes an empty string and never matches, so onEnabled is not called.
        if (enabled.contains(context.packageName)) {
            onEnabled.invoke()
        }
    }
}
