/*
 * Runs one Google sign-in through the auth manager. It first sets the loading flag and clears the
 * previous error. On failure it stores the exception's message, or a fallback text, and the
 * finally block always clears the loading flag.
 */
package app.zenmenia.onboarding

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class SignInWithGoogleContinuation(
    private val viewModel: OnboardingViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = viewModel._error

        val isLoading = viewModel._isLoading
        isLoading.value = true
        error.value = null

        try {
            viewModel.authManager.signInWithGoogle(context)
        } catch (x: Exception) {
            Log.e("OnboardingViewModel", "signInWithGoogle failed", x)
            error.value = x.message ?: "Sign in failed"
        } finally {
            isLoading.value = false
        }
    }

}
