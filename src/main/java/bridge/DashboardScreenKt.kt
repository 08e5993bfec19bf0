package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.zenmenia.core.network.AchievementResponse
import app.zenmenia.core.network.ChartPoint
import app.zenmenia.core.network.GamificationResponse
import app.zenmenia.core.network.HeatmapEntry
import app.zenmenia.core.network.StatsResponse
import app.zenmenia.dashboard.AchievementsSection
import app.zenmenia.dashboard.GamificationSection
import app.zenmenia.dashboard.HeatmapSection
import app.zenmenia.dashboard.PeriodSelector
import app.zenmenia.dashboard.StatsCardsRow
import app.zenmenia.dashboard.WpmChartSection

/**
 * The JVM facade of `app/zenmenia/dashboard/DashboardScreen.kt` as the Java lambdas call it (composables with a hand-passed
 * composer), which Kotlin source can't name: each member draws the DashboardScreen composable it stands for.
 */
object DashboardScreenKt {
    /**
     * A plain static field, so Java reads the same list the dashboard's selector uses without a
     * getter.
     */
    @JvmField val periods: List<String> = app.zenmenia.dashboard.periods

    /**
     * The caller's changed bits are dropped; draw passes 0, so the parameters are compared instead
     * of being taken as known.
     */
    @JvmStatic fun periodSelector(period: String, onPeriodSelected: (String) -> Unit, composer: Composer, changed: Int) =
        draw(composer) { PeriodSelector(period, onPeriodSelected) }

    /** The stats cards: [StatsCardsRow]. */
    @JvmStatic fun StatsSection(stats: StatsResponse, composer: Composer, changed: Int) = draw(composer) { StatsCardsRow(stats) }

    /**
     * The call inside resolves to the imported one-argument composable, because this
     * three-argument member can't take it.
     */
    @JvmStatic fun GamificationSection(gamification: GamificationResponse, composer: Composer, changed: Int) =
        draw(composer) { GamificationSection(gamification) }

    @JvmStatic fun HeatmapSection(days: List<HeatmapEntry>, composer: Composer, changed: Int) = draw(composer) { HeatmapSection(days) }

    /** A list section of the dashboard: read as [AchievementsSection] (the list-taking section that is not the WPM chart). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun aspectRatioCard(data: List<*>, composer: Composer, changed: Int) =
        draw(composer) { AchievementsSection(data as List<AchievementResponse>) }

    /** A list section of the dashboard: read as [WpmChartSection] of the chart points. */
    @JvmStatic fun wpmByAspectSection(data: List<*>, composer: Composer, changed: Int) =
        draw(composer) { WpmChartSection(data.map { if (it is ChartPoint) it.wpm else (it as Number).toDouble() }) }

    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
