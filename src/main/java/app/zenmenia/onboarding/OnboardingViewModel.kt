package app.zenmenia.onboarding

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.auth.AuthState
import app.auth.Loading
import app.settings.SettingsManager
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

/**
 * ViewModel for the onboarding flow.
 */
class OnboardingViewModel(
    internal val authManager: AuthManager,
    internal val settingsManager: SettingsManager,
    val appScope: CoroutineScope,
) : ViewModel() {
    /**
     * Eager sharing keeps the state current from construction; Loading is shown until the first
     * value arrives.
     */
    val authState: StateFlow<AuthState> =
        authManager.state.stateIn(viewModelScope, SharingStarted.Eagerly, Loading)

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    internal val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun signInWithGoogle(context: Context) {
        viewModelScope.launch(block = SignInWithGoogleContinuation(this, context))
    }

    /** Opens the Apple sign-in page; its result comes back as the zenmenia://auth deep link. */
    fun signInWithApple(context: Context) {
        viewModelScope.launch(block = LaunchAppleSignInContinuation(this, context))
    }

    /** Marks onboarding done; runs in the application scope so leaving the screen can't cancel it. */
    fun completeOnboarding() {
        appScope.launch(block = CollectSettingsContinuation(this))
    }

    /**
     * Builds the Apple authorize URL for Sign in with Apple. The install id is
     * sent in the `state` parameter.
     */
    suspend fun getAppleSignInUrl(): String {
        // The same install id is reused across calls, so the state ties the callback to this
        // install.
        val deviceId = settingsManager.getOrCreateInstallId()
        Log.i("OnboardingViewModel", "getAppleSignInUrl: resolved deviceId (len=${deviceId.length})")

        // state has the form android:0:<installId>, read back on the callback side.
        val state = "android:0:$deviceId"
        val params = mapOf(
            "client_id" to "YOUR_APPLE_SERVICE_ID",
            "redirect_uri" to "https://api.backend.example/v1/auth/apple/callback",
            "response_type" to "code id_token",
            "response_mode" to "form_post",
            "scope" to "name email",
            "state" to state,
        )
        // Only values are URL-encoded; keys are plain ASCII. "code id_token" becomes
        // code+id_token.
        val query = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        // Logs only the id length and the service id, never the install id itself.
        Log.i("AuthManager", "getAppleSignInUrl: built URL, serviceId=YOUR_APPLE_SERVICE_ID")
        return "https://appleid.apple.com/auth/authorize?$query"
    }

}
