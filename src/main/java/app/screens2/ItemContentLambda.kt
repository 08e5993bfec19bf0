package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.zenmenia.core.network.DeviceResponse
import midatix.AccountMidaTix
import midatix.formatPlatformName
import midatix.isoDateFormat
import java.text.DateFormat

/**
 * The `items` content of the account screen's device list (kind 1): per device of [items], its platform and when it was last seen,
 * and the revoke button (AccountScreen.kt's lambda-20), which puts the device in [state] to ask for confirmation.
 */
@Suppress("UNCHECKED_CAST")
fun ItemContentLambda(items: List<*>, state: MutableState<*>, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val device = items[index] as DeviceResponse
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the text all the width the button leaves, so long names do not push the
        // button out.
        Column(Modifier.weight(1f)) {
            Text(formatPlatformName(device.platform), style = MaterialTheme.typography.titleSmall)
            // Without lastSeenAt the "Last seen" line is left out.
            val lastSeen = device.lastSeenAt?.let { isoDateFormat.parse(it) }
            if (lastSeen != null) {
                // Medium date with short time, in the device's default locale and time zone.
                Text("Last seen " + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(lastSeen),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        // The click only stores the device; revoking waits for the confirmation that reads state.
        IconButton(onClick = { (state as MutableState<Any?>).value = device }) { AccountMidaTix.lambda20.invoke(currentComposer, 0) }
    }
}
