/*
 * Renders a delete icon in the theme's error color, centered vertically at the end edge of the
 * area it is given.
 */
package app.zenmenia.transcription

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * With an operator invoke on an object, callers use it like a composable function:
 * DeleteIconContent(scope).
 */
object DeleteIconContent {

    @Composable
    operator fun invoke(scope: RowScope) {
        // fillMaxSize makes CenterEnd align against the far edge of the whole area, and the 16dp
        // end padding keeps the icon off that edge.
        Box(
            Modifier.fillMaxSize().padding(end = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Icon(Icons.Default.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
        }
    }
}
