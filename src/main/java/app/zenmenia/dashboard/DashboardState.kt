/*
 * Holds one immutable snapshot of the dashboard screen, replaced as a whole through copy whenever
 * a load starts or finishes.
 */
package app.zenmenia.dashboard

import app.zenmenia.core.network.GamificationResponse
import app.zenmenia.core.network.HeatmapEntry
import app.zenmenia.core.network.StatsResponse

data class DashboardState(
    val isLoading: Boolean,
    val period: String,
    val stats: StatsResponse?,
    val gamification: GamificationResponse?,
    val heatmap: List<HeatmapEntry>,
    val error: String?
)
