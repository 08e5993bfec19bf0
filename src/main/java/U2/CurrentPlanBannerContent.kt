/*
 * Returns column-scope content for the plan card: one full-width row with the plan name and an
 * optional renewal line on the left and a status label on the right, pushed apart by SpaceBetween.
 * The two inputs are read separately: isPro alone picks every label and color, while the renewal
 * line depends only on renewalInfo, so isPro true with a non-Pro renewalInfo shows the Pro name
 * with no date.
 */
package U2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.zenmenia.subscription.SubscriptionState

/**
 * Card content for the current plan: plan name, renewal date when known, and plan status.
 */
fun currentPlanBannerContent(
    isPro: Boolean,
    renewalInfo: SubscriptionState,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = if (isPro) "Zenmenia Pro" else "Zenmenia Free",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = if (isPro) {
                    // Pro text uses onPrimaryContainer and free text uses onSurfaceVariant; the
                    // status label below repeats the same pair.
                    MaterialTheme.colorScheme.onPrimaryContainer
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
            // The renewal line appears only for a Pro state with a known date; any other state
            // shows nothing.
            if (renewalInfo is SubscriptionState.Pro && renewalInfo.expiresAt != null) {
                // The date goes through string templating, so it prints as the value's toString,
                // in the Pro text color at 70% alpha.
                Text(
                    text = "Renews ${renewalInfo.expiresAt}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                )
            }
        }
        Text(
            text = if (isPro) "Active" else "Free tier",
            style = MaterialTheme.typography.labelMedium,
            color = if (isPro) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
    }
}
