/*
 * Renders one heatmap cell for a list index, taking the entry at that index and passing the column
 * count as the cell's word limit.
 */
package app.zenmenia.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.zenmenia.core.network.HeatmapEntry

// Composable lambda class for heatmap list items
class HeatmapItemContent(
    private val entries: List<HeatmapEntry>,
    private val columns: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // maxOf keeps the limit at least 1, so columns of 0 or -3 give 1; index must lie within
        // entries.
        HeatmapCell(entry = entries[index], maxWords = maxOf(columns, 1))
    }
}
