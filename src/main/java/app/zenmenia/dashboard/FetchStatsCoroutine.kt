/*
 * Fetches stats for the period fixed at construction, through the view model's API.
 */
package app.zenmenia.dashboard

class FetchStatsCoroutine(
    private val viewModel: DashboardViewModel,
    private val period: String,
) {
    suspend operator fun invoke() = viewModel.api.getStats(period = period)
}
