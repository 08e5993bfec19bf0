package midatix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.network.DeviceResponse
import app.zenmenia.core.network.ZenmeniaApi
import app.auth.AuthManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.zenmenia.subscription.SubscriptionManager

class AccountViewModel(
    val authManager: AuthManager,
    subscriptionManager: SubscriptionManager,
    val api: ZenmeniaApi,
) : ViewModel() {

    val authStateFlow = authManager.state
    val subscriptionFlow = subscriptionManager.state

    /**
     * Mutable flows are public so the job classes can write them; the read-only views below are
     * for observers.
     */
    val devicesState = MutableStateFlow<List<DeviceResponse>>(emptyList())
    val devices: StateFlow<List<DeviceResponse>> = devicesState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * null means no error to show.
     */
    val errorMessageState = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = errorMessageState.asStateFlow()

    /**
     * Initial device load runs once per view model in viewModelScope and is cancelled when the
     * view model is cleared.
     */
    init {
        viewModelScope.launch {
            try {
                devicesState.value = api.getDevices().devices
            } catch (e: Exception) {
                // The device list stays empty and the error message is shown
                errorMessageState.value = "Failed to load devices"
            }
        }
    }

    /** PATCH `v1/me`; the profile shows the name the server returns, a failure sets the error message. */
    suspend fun updateName(firstName: String, lastName: String) = UpdateNameJob(this, firstName, lastName)()

    fun revokeDevice(id: Long) {
        viewModelScope.launch { RevokeDeviceJob(this@AccountViewModel, id)() }
    }

    fun logout() {
        viewModelScope.launch { RefreshSessionJob(this@AccountViewModel)() }
    }

    /** DELETE `v1/me/account`, then the session is cleared as on sign-out; a failure sets the error message. */
    fun deleteAccount() {
        viewModelScope.launch {
            try {
                api.deleteAccount()
                authManager.logout()
            } catch (e: Exception) {
                errorMessageState.value = "Failed to delete account"
            }
        }
    }
}
