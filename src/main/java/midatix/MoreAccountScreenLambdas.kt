package midatix

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import bridge.JvmCompose

/**
 * The bodies of AccountScreen.kt's singletons lambda-3…8, 11, 12 and 20…22 (AccountMidaTix wraps each one under its key).
 * No file holds them; each is written from its slot, read from the callers and from the source lines of its neighbours
 * (lambda-2 at :92, the list items at :107–149, lambda-9/10 at :178/179, lambda-19 at :402, lambda-23 at :451).
 * content3, 4, 5, 6 and 11 have callers; the others have none, and their roles are the position's reading.
 * The LazyItemScope and RowScope slots are [Scoped] objects (plain Function3), the others composable lambdas.
 */
object MoreAccountScreenLambdas {
    /** lambda-3: the devices header item (LazyListContent `devicesHeader`), shown only when there are devices. */
    @JvmField
    val content3: (Any?, Composer, Int) -> Unit = Scoped { Text("Devices", style = MaterialTheme.typography.titleMedium) }

    /** lambda-4: the item that ends the devices section (LazyListContent `devicesSectionEnd`), always present. */
    @JvmField
    val content4: (Any?, Composer, Int) -> Unit = Scoped { HorizontalDivider() }

    /** lambda-5: the sign-out button's label (AccountScreen.kt:140, ComposeLambda kind 2 `actionButtonContent`). */
    @JvmField
    val content5: (Any?, Composer, Int) -> Unit = Scoped { Text("Sign out") }

    /** lambda-6: the delete-account button's label (AccountScreen.kt:149, ComposeLambda kind 3 `secondaryButtonContent`). */
    @JvmField
    val content6: (Any?, Composer, Int) -> Unit = Scoped { Text("Delete account") }

    /** lambda-7: the revoke-device dialog's title (no caller). */
    @JvmField
    val content7: @Composable () -> Unit = { Text("Revoke device?") }

    /** lambda-8: the revoke-device dialog's confirm label (no caller; ComposeContentLambda kind 0 is that button). */
    @JvmField
    val content8: (Any?, Composer, Int) -> Unit = Scoped { Text("Revoke") }

    /** lambda-11: the delete-account dialog's confirm label (AccountScreen.kt:181, keyboard.ScreenContentLambda kind 1 `buttonContent`). */
    @JvmField
    val content11: (Any?, Composer, Int) -> Unit = Scoped { Text("Delete") }

    /** lambda-12: the delete-account dialog's dismiss label (no caller). */
    @JvmField
    val content12: (Any?, Composer, Int) -> Unit = Scoped { Text("Cancel") }

    /** lambda-20: a device row's revoke icon (no caller). */
    @JvmField
    val content20: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Revoke device") }

    /** lambda-21: the edit-name dialog's confirm label (no caller; ComposeContentLambda kind 1 names it `editNameButtonContent`). */
    @JvmField
    val content21: (Any?, Composer, Int) -> Unit = Scoped { Text("Save") }

    /** lambda-22: the edit-name dialog's dismiss label (no caller). */
    @JvmField
    val content22: (Any?, Composer, Int) -> Unit = Scoped { Text("Cancel") }
}

/**
 * A LazyItemScope or RowScope slot body as a plain Function3 that draws [body]. composableLambdaInstance's block must pass Kotlin's
 * arity-3 cast, which a Compose-compiled lambda (a ComposableLambda, arity 2 to that cast) fails.
 */
private class Scoped(private val body: @Composable () -> Unit) : (Any?, Composer, Int) -> Unit {
    /**
     * The scope and changed arguments are dropped, and the body is drawn under the composer it was
     * given. Because the scope is ignored, a body cannot use the LazyItemScope or RowScope
     * modifiers. content7 and content20 take no scope, so they are plain composable lambdas rather
     * than Scoped ones.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = JvmCompose.draw(composer, body)
}
