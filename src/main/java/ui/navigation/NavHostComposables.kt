/*
 * Holds three composable destination lambdas that ignore their NavBackStackEntry; SECOND and THIRD
 * hand their screen a callback that sends Back through the composition's OnBackPressedDispatcher.
 */
package ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import U2.SubscriptionScreen as BillingScreen
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import app.zenmenia.settings.SettingsScreen
import app.zenmenia.transcription.HistoryScreen

// Composable Lambdas
internal val FIRST: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HistoryScreen()
}

/**
 * Like FIRST, this ignores the back-stack entry; its screen's Back goes back as the system's does.
 */
internal val SECOND: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    SettingsScreen({ back?.onBackPressed() })
}

/**
 * BillingScreen is U2.SubscriptionScreen under an import alias; when no dispatcher owner is
 * provided, back is null and the callback does nothing.
 */
internal val THIRD: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    BillingScreen({ back?.onBackPressed() })
}
