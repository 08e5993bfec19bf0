/*
 * Draws a snippet as a full-width clickable Card whose inner content comes from ComposeLambda kind
 * 11. A static entry exposes the same card to callers that pass a Composer directly.
 */
package snippets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.screens2.ComposeLambda
import app.zenmenia.core.data.db.entity.SnippetEntity
import bridge.JvmCompose

/** The snippet card (ComposeLambda kind 11 draws its content); tapping it opens the edit dialog. */
@Composable
fun SnippetCard(snippet: SnippetEntity, onClick: () -> Unit) {
    // The first argument is Card's onClick, so tapping anywhere on the card triggers it.
    Card(onClick, Modifier.fillMaxWidth()) { ComposeLambda(snippet, 11).invoke(this, currentComposer, 0) }
}

object SnippetUi {
    /**
     * changed is ignored, and JvmCompose.draw runs the card with the given composer.
     */
    @JvmStatic
    fun snippetRow(snippet: SnippetEntity, onClick: () -> Unit, composer: Composer, changed: Int) =
        JvmCompose.draw(composer) { SnippetCard(snippet, onClick) }
}
