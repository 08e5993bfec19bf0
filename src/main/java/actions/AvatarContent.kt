package actions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.JvmCompose

/**
 * The avatar inside the profile card's round surface (ScreenContentLambda2 case 4 passes kind 1, the only kind used). [photoUrl]
 * is for Coil's SubcomposeAsyncImage, whose loading and error slots are midatix.Lambda14/15. No image loader is in the build, so
 * the photo is not shown: this always draws that placeholder, the person icon.
 */
class AvatarContent(private val photoUrl: String?, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * changed is ignored, and photoUrl and kind are never read, so every instance draws the same
     * icon.
     */
    override fun invoke(composer: Composer, changed: Int) = JvmCompose.draw(composer) { PersonIcon() }
}

/**
 * Fills the size the caller gives; with no content description the icon is decorative to screen
 * readers.
 */
@Composable
private fun PersonIcon() =
    Icon(t2.f_2.w(), contentDescription = null, modifier = Modifier.fillMaxSize(), tint = MaterialTheme.colorScheme.onPrimaryContainer)
