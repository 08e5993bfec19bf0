package screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.screens2.ComposeLambda
import app.zenmenia.dashboard.DashboardLambda
import app.zenmenia.dashboard.DashboardSectionLambda
import app.zenmenia.dashboard.DashboardState
import app.zenmenia.dashboard.DashboardViewModel
import app.zenmenia.dashboard.ScreenContentLambda

/**
 * The dashboard's list (kind 1, the only one built): the period chips, then what the state holds: stats, gamification, heatmap,
 * achievements, the WPM chart, and the error of a failed load.
 */
class LazyContentLambda(
    @JvmField val kind: Int,
    @JvmField val viewModel: DashboardViewModel,
    @JvmField val uiState: State<DashboardState>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The state is read once here, and a section gets an item only when its value is present.
        val state = uiState.value
        // The period chips are always the first item.
        scope.item { DashboardLambda(viewModel, uiState).invoke(this, currentComposer, 0) }
        state.stats?.let { scope.item { ComposeLambda(it, 5).invoke(this, currentComposer, 0) } }
        state.gamification?.let { scope.item { ComposeLambda(it, 6).invoke(this, currentComposer, 0) } }
        // This item receives the State itself, so it reads the latest value when drawn.
        if (state.heatmap.isNotEmpty()) scope.item { ComposeLambda(uiState, 7).invoke(this, currentComposer, 0) }
        // Achievements sit under gamification, so they never appear without it.
        state.gamification?.achievements?.let { scope.item { DashboardSectionLambda(it, 0).invoke(this, currentComposer, 0) } }
        state.stats?.chart?.let { scope.item { DashboardSectionLambda(it, 1).invoke(this, currentComposer, 0) } }
        // The error comes last, after any sections that did load.
        state.error?.let { scope.item { ScreenContentLambda(it, 0).invoke(this, currentComposer, 0) } }
    }
}
