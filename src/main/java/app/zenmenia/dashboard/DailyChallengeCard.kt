/*
 * Derives completion and a 0–1 progress fraction, reads two theme colors, and passes them all to
 * the card body.
 */
package app.zenmenia.dashboard

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.screens2.ChallengeCard
import app.zenmenia.core.network.ChallengeResponse

/** The challenge card: a Card whose body is [ChallengeCard]; completed once progress reaches the target. */
@Composable
fun DailyChallengeCard(challenge: ChallengeResponse) {
    // A target of 0 or less never completes; 5 of 5 does.
    val completed = challenge.target > 0 && challenge.progress >= challenge.target
    // 3 of 5 gives 0.6 and 7 of 5 is clamped to 1; a target of 0 gives 0, so there is no division
    // by zero.
    val progress = if (challenge.target > 0) (challenge.progress.toFloat() / challenge.target).coerceIn(0f, 1f) else 0f
    // Colors are passed as their packed bits, converted to Long.
    val active = MaterialTheme.colorScheme.primary.value.toLong()
    val inactive = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()
    Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        ChallengeCard(challenge, completed, progress, active, inactive).invoke(this, currentComposer, 0)
    }
}
