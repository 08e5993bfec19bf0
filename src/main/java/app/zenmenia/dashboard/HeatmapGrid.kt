package app.zenmenia.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.zenmenia.core.network.HeatmapEntry

/** The heatmap card's content: the row of day cells that [DashboardSectionLambda] kind 2 lays out. */
@Composable
fun HeatmapGrid(days: List<HeatmapEntry>, modifier: Modifier) {
    // The modifier goes on this wrapping column, not on the cells that kind 2 lays out.
    Column(modifier) {
        DashboardSectionLambda(days, 2).invoke(this, currentComposer, 0)
    }
}
