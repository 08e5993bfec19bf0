/*
 * Shows dictation as a full-screen surface whose colours come from the state's isRecording flag.
 * The screen collects the view model's state and shows exactly one control: a spinner while
 * processing, Stop while recording, otherwise Start. Start first asks for the microphone
 * permission, and only a grant starts the recording. The last text and error show below the
 * control in every case.
 */
package app.zenmenia.ui.screens.recording

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import recording.ItemViewModel

/** What the recording screen shows; while recording its background turns red, and its content white. */
data class RecordingScreenState(
    val isRecording: Boolean = false,
    val isProcessing: Boolean = false,
    val text: String? = null,
    val error: String? = null,
) {
    /**
     * For example, isRecording = true gives a red background with white content, and false gives
     * white with black.
     */
    val background: Color get() = if (isRecording) Color(0xFFC62828) else Color.White
    val contentColor: Color get() = if (isRecording) Color.White else Color.Black
}

/** Dictation in the app: start and stop a recording, then its text or what went wrong. */
@Composable
fun RecordingScreen(
    onClose: () -> Unit,
    viewModel: ItemViewModel = viewModel(factory = k2.K_2.y(LocalViewModelStoreOwner.current!!, currentComposer)),
) {
    // Each new state recomposes the screen, which switches the colours and the control together.
    val state by viewModel.state.collectAsState()
    // A denial does nothing, so the Start button simply stays in place.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.startRecording()
    }
    Surface(Modifier.fillMaxSize(), color = state.background, contentColor = state.contentColor) {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
            // Alignment.Start overrides the column's centring for the close button only.
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.Start)) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = state.contentColor)
            }
            when {
                // Processing is checked first, so it wins if isProcessing and isRecording are both
                // true.
                state.isProcessing -> {
                    CircularProgressIndicator()
                    Text("Processing…")
                }
                state.isRecording -> Button(onClick = viewModel::stopRecording) { Text("Stop") }
                else -> Button(onClick = { permission.launch(Manifest.permission.RECORD_AUDIO) }) { Text("Start recording") }
            }
            // Text and error are shown outside the when, so they appear next to whichever control
            // is showing.
            state.text?.let { Text(it) }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}
