/*
 * Returns row content for the restore button: the label alone when idle, or a 16 dp spinner with a
 * 2 dp stroke and an 8 dp gap before the label while processing.
 */
package U2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Button content for restoring purchases, with a small progress indicator while [isProcessing]. */
fun restorePurchasesButtonContent(isProcessing: Boolean): @Composable RowScope.() -> Unit = {
    if (isProcessing) {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            strokeWidth = 2.dp,
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
    Text("Restore purchases")
}
