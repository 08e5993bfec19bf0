package app.zenmenia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.screens.ZenmeniaAppKt

/** The root of the app's screens: ZenmeniaApp with its activity-scoped MainViewModel. */
@Composable
fun AppNavigation() {
    // The zero changed mask means no parameter is known to be unchanged, so ZenmeniaApp compares
    // them itself.
    ZenmeniaAppKt.ZenmeniaApp(null, currentComposer, 0)
}
