package midatix

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bridge.JvmCompose
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/*
 * The parts of AccountScreen.kt (file class AccountScreenKt) that other files name and no file holds. The AccountScreen composable
 * itself is still missing; ProfileSection and SubscriptionSection are in AccountSections.kt.
 */

/** The API's timestamp format (`last_seen_at`, `expires_at`: ISO 8601 in UTC). Callers also name it AccountScreenFormats/DateFormats.dateFormat. */
@JvmField
val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** A platform or sign-in provider code as shown to the user: "android" → "Android", "ios" → "iOS", "google" → "Google". */
fun formatPlatformName(platform: String): String = when (platform.lowercase(Locale.ROOT)) {
    "ios" -> "iOS"
    "macos" -> "macOS"
    else -> platform.replaceFirstChar { it.titlecase(Locale.ROOT) }
}

/**
 * The profile card's provider badge (called with a hand-passed composer, ScreenContentLambda2 case 4): the provider's name in a small
 * primary-container label, styled as the card's other badges (AccountScreenLambdas kinds 4–6).
 */
fun formatPlatformName(composer: Composer, changed: Int, provider: String) = JvmCompose.draw(composer) {
    Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.primaryContainer) {
        Text(
            formatPlatformName(provider),
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
