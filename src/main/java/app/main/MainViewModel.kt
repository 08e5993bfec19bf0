package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.auth.AuthState
import app.settings.SettingsManager
import app.sync.SyncRepository
import app.zenmenia.subscription.SubscriptionManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The activity's view model: auth and onboarding state for the root screen, and deep-link requests. */
class MainViewModel(
    private val authManager: AuthManager,
    private val subscriptionManager: SubscriptionManager,
    private val syncRepository: SyncRepository,
    private val settingsManager: SettingsManager,
) : ViewModel() {
    @JvmField
    val authState: StateFlow<AuthState> = authManager.state

    @JvmField
    val onboardingComplete: StateFlow<Boolean> =
        settingsManager.onboardingCompleted.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val mutableRecordingRequests = MutableSharedFlow<Unit>(replay = 1)
    /** Dictation asked for from outside the app; the recording screen answers it. */
    val recordingRequests: SharedFlow<Unit> = mutableRecordingRequests.asSharedFlow()

    /** Routes the root screen is asked to open. */
    val navigationEvents: SharedFlow<String> = MutableSharedFlow()

    init {
        viewModelScope.launch { authManager.initialize() }
    }

    /** The zenmenia://recording deep link asks for dictation to start. */
    fun signalRecordingRequest() {
        mutableRecordingRequests.tryEmit(Unit)
    }
}
