package snippets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The snippet form's field labels (singletons of the snippets screen, used by midatix.ComposeContentLambda kind 2). */
object SnippetLabels {
    /**
     * Each label is a single field on the object, so every caller shares the same lambda instance.
     */
    @JvmField val title: @Composable () -> Unit = { Text("Name") }
    @JvmField val body: @Composable () -> Unit = { Text("Content") }
}
