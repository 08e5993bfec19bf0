/*
 * Builds the dashboard screen from a view model's state flow: a scaffold with a top bar and a
 * record button, and a scrolling body. The body shows a period selector, then exactly one of a
 * spinner, an error line or the stats sections, chosen from the collected state. Chip taps hand
 * the chosen period string back to the view model through setPeriod. The section composables take
 * plain response objects, so they render whatever the state carries and read nothing else.
 */
package app.zenmenia.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.zenmenia.core.network.AchievementResponse
import app.zenmenia.core.network.GamificationResponse
import app.zenmenia.core.network.HeatmapEntry
import app.zenmenia.core.network.StatsResponse

/**
 * List order is the left-to-right chip order; these lowercase strings are both compared with
 * state.period and passed to setPeriod, so a chip shows as selected only when the state holds one
 * of them exactly.
 */
val periods = listOf("day", "week", "month")

/**
 * The default view model comes from viewModel with a factory built from the current
 * ViewModelStoreOwner; the !! throws if no owner is present in the composition. onStartRecording
 * is only wired to the floating button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    onStartRecording: () -> Unit,
    vm: DashboardViewModel = viewModel(factory = k2.K_2.y(LocalViewModelStoreOwner.current!!, currentComposer)),
) {
    // Kept as the State object rather than a delegated value, because it is handed unread to
    // DashboardLambda together with the view model.
    val uiState = vm.state.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Dashboard") },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onStartRecording) { Text("+ Record") }
        },
    ) { padding ->
        DashboardLambda(uiState, vm).invoke(padding, currentComposer, 0)
    }
}

/** The idiomatic take of the screen's body; the screen shows the fuller [DashboardLambda], which shows the error's own text. */
@Composable
private fun DashboardColumn(vm: DashboardViewModel, padding: PaddingValues) {
    // Delegated read, so each new state emission recomposes this column.
    val state by vm.state.collectAsState()
        // Scrolling comes before both paddings, so the scaffold inset and the extra 16dp sit
        // inside the scrolled content and move with it.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(padding)
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            PeriodSelector(
                periodSelected = state.period,
                periodSelectedChange = vm::setPeriod,
            )

            // Branch order sets precedence: loading hides any error, and an error hides any stats;
            // with none of the three set, only the selector shows.
            when {
                state.isLoading ->
                    Box(modifier = Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }

                // Shows a fixed message; the error's content is not displayed here.
                state.error != null ->
                    Text(
                        "Failed to load dashboard",
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color(0xFFEF4444),
                        modifier = Modifier.padding(16.dp),
                    )

                state.stats != null -> {
                    val stats = state.stats!!
                    StatsCardsRow(stats = stats)

                    // A null chart becomes an empty list, and only each point's wpm is kept for
                    // the chart.
                    WpmChartSection(wpmTrend = stats.chart.orEmpty().map { it.wpm })

                    // The progress section is skipped when gamification is null, yet the
                    // achievements below still render with an empty list.
                    state.gamification?.let { GamificationSection(gamification = it) }

                    HeatmapSection(heatmapValues = state.heatmap)

                    AchievementsSection(achievements = state.gamification?.achievements.orEmpty())
                }
            }
        }
}

@Composable
fun PeriodSelector(
    periodSelected: String,
    periodSelectedChange: (String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Labels capitalise only the first letter ("week" shows as "Week"), while the click hands
        // back the raw lowercase value.
        periods.forEach { p ->
            FilterChip(
                selected = periodSelected == p,
                onClick = { periodSelectedChange(p) },
                label = { Text(p.replaceFirstChar { it.uppercase() }) },
            )
        }
    }
}

/**
 * Four cards with equal weight share the row width. Values are formatted here: an avgWpm of 42.6
 * shows as "43" through %.0f, and a streak of 5 shows as "5d".
 */
@Composable
fun StatsCardsRow(stats: StatsResponse) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        StatCard(
            label = "Words",
            value = stats.totalWords.toString(),
            modifier = Modifier.weight(1f),
        )
        StatCard(
            label = "WPM",
            value = "%.0f".format(stats.avgWpm),
            modifier = Modifier.weight(1f),
        )
        StatCard(
            label = "Sessions",
            value = stats.sessions.toString(),
            modifier = Modifier.weight(1f),
        )
        StatCard(
            label = "Streak",
            value = "${stats.streak}d",
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * The value is drawn above its label; width comes entirely from the caller's modifier, which in
 * the stats row is a weight.
 */
@Composable
fun StatCard(
    label: String,
    value: String,
    modifier: Modifier,
) {
    Card(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                value,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.primary,
            )
            Text(
                label,
                style = MaterialTheme.typography.bodySmall,
                color = Color(0xFF9CA3AF),
            )
        }
    }
}

/**
 * The chart gets full width and a fixed 140dp height inside a card; an empty trend list is passed
 * through unchanged.
 */
@Composable
fun WpmChartSection(wpmTrend: List<Double>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Words per day",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
            WpmChart(
                wpmTrend = wpmTrend,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(140.dp),
            )
        }
    }
}

/**
 * The rank card appears only when rank is non-null, the streak metrics always appear, and only the
 * first challenge is shown, so none is shown when challenges is null or empty.
 */
@Composable
fun GamificationSection(gamification: GamificationResponse) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Progress",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )

        gamification.rank?.let { rank ->
            Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                GamificationRankCard(rank = rank)
            }
        }

        GamificationMetricsRow(
            currentStreak = gamification.currentStreak,
            bestStreak = gamification.bestStreak,
            freezesAvailable = gamification.freezesAvailable,
        )

        val challenge = gamification.challenges?.firstOrNull()
        if (challenge != null) {
            DailyChallengeCard(challenge = challenge)
        }
    }
}

@Composable
fun HeatmapCell(entry: HeatmapEntry, maxWords: Int) {
    // Days without words stay faintly visible; others scale with their share of the busiest day.
    val alpha = if (entry.words == 0) 0.08f else (entry.words.toFloat() / maxWords).coerceIn(0.15f, 1f)
    Box(
        modifier =
            Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(MaterialTheme.colorScheme.primary.copy(alpha = alpha)),
    )
}

/**
 * The full entry list goes to the grid at full width; this section does no filtering or sorting of
 * its own.
 */
@Composable
fun HeatmapSection(heatmapValues: List<HeatmapEntry>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Activity",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
            HeatmapGrid(
                days = heatmapValues,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The header is drawn even when the list is empty; layout of the entries is left to
 * AchievementGrid.
 */
@Composable
fun AchievementsSection(achievements: List<AchievementResponse>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Achievements",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        AchievementGrid(achievements = achievements)
    }
}
