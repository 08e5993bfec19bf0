package app.zenmenia.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.screens2.ComposeLambda
import app.zenmenia.core.network.RankResponse

/** The rank card's content (badge, name, next rank, progress): [ComposeLambda] kind 8. */
@Composable
fun ColumnScope.GamificationRankCard(rank: RankResponse) {
    // Kind 8 selects the rank layout, which draws into the caller's column.
    ComposeLambda(rank, 8).invoke(this, currentComposer, 0)
}
