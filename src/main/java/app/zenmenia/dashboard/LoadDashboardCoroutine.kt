/*
 * Runs one dashboard load: marks the state loading, fetches stats and heatmap concurrently, then
 * stores both, or on any exception stores its message and clears the loading flag.
 */
package app.zenmenia.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class LoadDashboardCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke() {
        // Clearing error keeps an earlier failure from showing during the reload.
        viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
        // The requests run in their own scope inside the try, so a failed one ends up in the catch, not in viewModelScope.
        try { coroutineScope {
            // Read once here, so a period change after this point does not alter this load's stats
            // request.
            val p = viewModel.mutableState.value.period
            val statsDeferred = async { FetchStatsCoroutine(viewModel, p).invoke() }
            val heatmapDeferred = async { FetchHeatmapCoroutine(viewModel).invoke() }
            // Both requests are already running, so awaiting stats first does not delay the
            // heatmap.
            val stats = statsDeferred.await()
            val heatmap = heatmapDeferred.await()
            viewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    stats = stats,
                    gamification = stats.gamification,
                    heatmap = heatmap.days,
                    error = null,
                )
            }
        } } catch (e: Exception) {
            // An exception without a message gets a fixed fallback text.
            viewModel.mutableState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load stats") }
        }
    }
}
