/*
 * Runs composable content inside a back-stack entry's owners, so the content sees that entry as
 * its lifecycle, view-model and saved-state owner.
 */
package navcompose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import bridge.JvmCompose

/** navigation-compose `NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content)`. */
object LocalOwnersProviders {
    @JvmStatic
    fun localOwnersProvider(entry: NavBackStackEntry, holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) {
        // The target is named only by strings, which the compiler cannot check.
        JvmCompose.call("androidx.navigation.compose.NavBackStackEntryProviderKt", "LocalOwnersProvider", entry, holder, content, composer, changed)
    }
}
