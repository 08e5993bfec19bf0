package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.auth.AuthState
import app.settings.SettingsManager
import app.sync.SyncRepository
import app.zenmenia.subscription.SubscriptionManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The activity's view model: auth and onboarding state for the root screen, and deep-link requests. */
class MainViewModel(
    private val authManager: AuthManager,
    private val subscriptionManager: SubscriptionManager,
    private val syncRepository: SyncRepository,
    private val settingsManager: SettingsManager,
) : ViewModel() {
    /**
     * Exposed straight from AuthManager; this view model adds nothing to the auth state.
     */
    @JvmField
    val authState: StateFlow<AuthState> = authManager.state

    /**
     * Eagerly starts collecting at construction, so the value is current before the first screen
     * reads it; false until the stored setting arrives.
     */
    @JvmField
    val onboardingComplete: StateFlow<Boolean> =
        settingsManager.onboardingCompleted.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A Channel hands each route to one collector only; BUFFERED lets trySend succeed with no
     * collector while there is room.
     */
    private val navigationRequests = Channel<String>(Channel.BUFFERED)

    /** Routes the root screen is asked to open, each once, kept until the root screen collects them. */
    val navigationEvents: Flow<String> = navigationRequests.receiveAsFlow()

    init {
        // Runs once per view model and is cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch { authManager.initialize() }
    }

    /** The zenmenia://recording deep link asks for dictation: the recording screen opens. */
    fun signalRecordingRequest() {
        // trySend never suspends: with the buffer full the request is dropped.
        navigationRequests.trySend("recording")
    }
}
