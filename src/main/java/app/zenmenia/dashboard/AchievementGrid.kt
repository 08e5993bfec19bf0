/*
 * Lays the achievements out top to bottom in list order, each full width and 8dp apart; an empty
 * list leaves the column empty.
 */
package app.zenmenia.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.ComposeLambda
import app.zenmenia.core.network.AchievementResponse

/** The achievements, one Card each whose row (icon, name, description, unlocked state) is [ComposeLambda] kind 0. */
@Composable
fun AchievementGrid(achievements: List<AchievementResponse>) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Cards have no keys, so each is identified by its position in the list.
        achievements.forEach { achievement ->
            Card(modifier = Modifier.fillMaxWidth()) {
                // The Card's ColumnScope goes to the lambda as its receiver, together with the
                // current composer.
                ComposeLambda(achievement, 0).invoke(this, currentComposer, 0)
            }
        }
    }
}
