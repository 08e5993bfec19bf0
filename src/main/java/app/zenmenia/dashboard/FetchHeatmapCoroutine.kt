/*
 * Fetches the heatmap through the view model's API when invoked.
 */
package app.zenmenia.dashboard

// Coroutine implementation classes
class FetchHeatmapCoroutine(
    private val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke() = viewModel.api.getHeatmap()
}
