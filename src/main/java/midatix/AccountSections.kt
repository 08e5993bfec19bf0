package midatix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.auth.AuthState
import app.screens.ScreenContentLambda2
import app.zenmenia.subscription.SubscriptionState
import bridge.JvmCompose

/*
 * AccountScreen.kt's two cards, called from ScreenContentLambda2 cases 2 and 3 with a hand-passed composer. Their content is
 * ScreenContentLambda2 cases 4 (ProfileSection, AccountScreen.kt:239) and 5 (SubscriptionSection, :328), under those cases' keys.
 */

/** The profile card: avatar, name, email, provider badge and the edit-name button, which calls [onEdit]. */
fun ProfileSection(authState: AuthState, onEdit: () -> Unit, composer: Composer, changed: Int) =
    JvmCompose.draw(composer) { SectionCard(-982055747, ScreenContentLambda2(4, authState, onEdit)) }

/** The subscription card: Pro or Free badge and the Manage/Upgrade button, which calls [onClick]. */
fun SubscriptionSection(state: SubscriptionState, onClick: () -> Unit, composer: Composer, changed: Int) =
    JvmCompose.draw(composer) { SectionCard(-56094788, ScreenContentLambda2(5, onClick, state)) }

/** A full-width Card whose content is [content] held as a ComposableLambda under [key]; invoked, not cast (Kotlin's cast of a ComposableLambda to a function type of arity 3 fails: it counts as arity 2). */
@Composable
private fun SectionCard(key: Int, content: Any) {
    // Each card remembers its lambda under its own key, and the lambda's block is updated in place
    // when content changes on recomposition.
    val lambda = rememberComposableLambda(key, true, content)
    // Invoked with the Card's ColumnScope as receiver and changed 0, so no argument is treated as
    // unchanged.
    Card(Modifier.fillMaxWidth()) { lambda.invoke(this, currentComposer, 0) }
}
