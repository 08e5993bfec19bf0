package k2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.glance.GlanceModifier
import app.zenmenia.ZenmeniaApplication
import bridge.JvmCompose
import kotlinx.coroutines.flow.StateFlow

/** Library functions gathered under one name. */
object K_2 {
    /** hilt-navigation-compose createHiltViewModelFactory(owner): the app component's view-model factory. */
    @JvmStatic
    fun y(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory {
        // This is read through the composer, so it must run during composition.
        val context = JvmCompose.read(composer) { LocalContext.current }
        // The cast throws unless the application context is ZenmeniaApplication.
        return (context.applicationContext as ZenmeniaApplication).generatedComponent().viewModelFactory
    }

    /** StateFlow.collectAsState(). */
    @JvmStatic
    fun <T> r(flow: StateFlow<T>, composer: Composer): State<T> = JvmCompose.read(composer) { flow.collectAsState() }

    /** The locked-achievement icon getter (identified only by its use; read here as `Icons.Filled.Lock`). */
    @JvmStatic fun r0(): ImageVector = Icons.Filled.Lock

    /** Glance Spacer(modifier). */
    @JvmStatic
    fun i(modifier: GlanceModifier, composer: Composer, changed: Int) {
        // The final 0 is the default mask, so the given modifier is used.
        JvmCompose.call("androidx.glance.layout.SpacerKt", "Spacer", modifier, composer, changed, 0)
    }
}
