/*
 * Thin forwards to single library calls. They pack an offset into a Long, locate a preferences
 * DataStore file, fetch a ViewModel from an owner's store, return the Edit icon and give a
 * destination's hierarchy. None of them keeps state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package F5

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/** Library functions gathered under one name. */
object l_2 {
    /** ui-geometry's `Offset(x, y)`, packed. */
    @JvmStatic
    fun c(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue

    /** datastore-preferences Context.preferencesDataStoreFile(name). */
    @JvmStatic
    fun C(context: Context, name: String): File = context.preferencesDataStoreFile(name)

    /** lifecycle-viewmodel-compose viewModel(modelClass, owner, key = null, factory, extras). */
    @JvmStatic
    fun <T : ViewModel> L(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): T {
        // With a factory, the provider uses that factory and the given extras against the owner's
        // store. Without a factory it is built from the owner alone, and the extras passed in play
        // no part.
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras) else ViewModelProvider.create(owner)
        // Returns the ViewModel kept under the class's default key and creates it on the first
        // request, so later calls with the same owner and class give back the same instance.
        return provider[modelClass]
    }

    /** The material-icons getter of `Icons.Filled.Edit` (AccountScreen uses it for "Edit name" and "Settings"). */
    @JvmStatic
    fun u(): ImageVector = Icons.Filled.Edit

    /** NavDestination.hierarchy. */
    @JvmStatic
    fun v(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
