package ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.zenmenia.billing.BillingScreen
import app.zenmenia.settings.SettingsScreen
import app.zenmenia.transcription.HistoryScreen

// Composable Lambdas
internal val FIRST: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HistoryScreen(null)
}

/**
 * Like FIRST, this ignores the back-stack entry and passes null to its screen.
 */
internal val SECOND: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsScreen(null)
}

/**
 * The back-stack entry is unused here too.
 */
internal val THIRD: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    BillingScreen(null)
}
