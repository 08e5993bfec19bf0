/*
 * Lays out three stat cards side by side, sharing the row width equally with 8dp gaps.
 */
package app.zenmenia.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The three streak metrics of the Progress section, as [StatCard]s of equal width. */
@Composable
fun GamificationMetricsRow(currentStreak: Int, bestStreak: Int, freezesAvailable: Int) {
    // Each card has weight 1f, so it takes a third of the width left after the two 8dp gaps.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Streaks get a day suffix, so 5 becomes "5d"; freezes show a bare count.
        StatCard(label = "Current streak", value = "${currentStreak}d", modifier = Modifier.weight(1f))
        StatCard(label = "Best streak", value = "${bestStreak}d", modifier = Modifier.weight(1f))
        StatCard(label = "Freezes", value = freezesAvailable.toString(), modifier = Modifier.weight(1f))
    }
}
