/*
 * Holds reusable composable content lambdas for the snippet list screen. One is a "Cancel" label
 * for a text button. The other is a swipe background that fills its space and places a delete icon
 * at the end edge with 16 dp of padding. Both are RowScope extensions, so they can only be invoked
 * inside a row-like scope.
 */
package snippets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Composable-slot lambdas for the snippet list screen. */
object SnippetsScreenLambdas {
  /** TextButton content showing the "Cancel" label. */
  val TEXT_BUTTON_LAMBDA: @Composable RowScope.() -> Unit = {
    Text("Cancel")
  }

  /** SwipeToDismissBox background block of the snippet-row. */
  val SWIPE_TO_DISMISS_LAMBDA: @Composable RowScope.() -> Unit = {
    Box(
      modifier = Modifier.fillMaxSize().padding(end = 16.dp),
      contentAlignment = Alignment.CenterEnd,
    ) {
      // The icon takes the theme's error colour and uses "Delete" as its content description,
      // which screen readers announce.
      Icon(Icons.Default.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
    }
  }
}
