/*
 * Owns the dashboard's state flow and starts a load on creation and on every period change. Each
 * load is handed to LoadDashboardCoroutine, which reads the period from mutableState and writes
 * results back into it, while screens observe the read-only state.
 */
package app.zenmenia.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.network.ZenmeniaApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel(
    val api: ZenmeniaApi,
) : ViewModel() {
    /**
     * Starts with period "week", no data, no error and not loading.
     */
    val mutableState = MutableStateFlow(DashboardState(isLoading = false, period = "week", stats = null, gamification = null, heatmap = emptyList(), error = null))
    val state: StateFlow<DashboardState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch { LoadDashboardCoroutine(this, this@DashboardViewModel).invoke() }
    }

    /** Selects the period of the chips and reloads the dashboard for it. */
    fun setPeriod(period: String) {
        // The period must be stored before launching, because the load reads it from the state
        // rather than taking it as an argument.
        mutableState.update { it.copy(period = period) }
        viewModelScope.launch { LoadDashboardCoroutine(this, this@DashboardViewModel).invoke() }
    }
}
