/*
 * Draws one of six small Compose UIs chosen by an integer case, and each case casts the single
 * captured object to the type it expects. Case 0 wires the input method service's keyboard
 * renderer to its input connection and dictation actions, feeding it the live audio level and the
 * current microphone permission. The other cases render a label, card or icon from a state object.
 * The captured value's runtime type must match the case, or the cast throws ClassCastException
 * when the composable runs.
 */
package audio.recording

import android.content.pm.PackageManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import app.zenmenia.R
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import app.zenmenia.core.network.DeviceResponse
import app.zenmenia.keyboard.ZenmeniaInputMethodService
import app.zenmenia.transcription.TranscriptionCard
import screens.DialogState
import app.zenmenia.ui.screens.recording.RecordingScreenState
import snippets.SnippetDialogState
import keyboard.renderKeyboard
import midatix.formatPlatformName

/**
 * Composable content shared by several screens; [caseIndex] selects which
 * content is drawn for the [captured] value.
 */
internal class DictationContentLambda(
    private val captured: Any,
    private val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Any index other than 0 to 4, negatives included, falls through to the snippet dialog
        // title branch.
        when (caseIndex) {
            0 -> {
                val service = captured as ZenmeniaInputMethodService
                val dc = service.dictationController
                // collectAsState subscribes to the level flow, so each new amplitude value
                // recomposes the keyboard with the updated level.
                val amp by dc.levelFlow.collectAsState()
                // Permission is checked again on every recomposition, so a grant made while the
                // keyboard is showing takes effect on the next recomposition.
                val granted = ContextCompat.checkSelfPermission(
                    service.dictationController.context,
                    android.Manifest.permission.RECORD_AUDIO,
                ) == PackageManager.PERMISSION_GRANTED
                // Text callbacks use safe calls on currentInputConnection, so keys do nothing when
                // no editor is bound. commitText with 1 leaves the cursor after the inserted text,
                // and deleteSurroundingText(1, 0) removes the one character before the cursor.
                renderKeyboard(
                    viewModel = service.keyboardState,
                    hasMicPermission = granted,
                    level = amp,
                    onChar = { service.currentInputConnection?.commitText(it, 1) },
                    onBackspace = { service.currentInputConnection?.deleteSurroundingText(1, 0) },
                    onSpace = { service.currentInputConnection?.commitText(" ", 1) },
                    onEnter = { service.sendKeyChar('\n') },
                    onDictation = { service.startDictation() },
                    onCancelRecording = { service.cancelDictation() },
                    onStopRecording = { service.stopDictation() },
                    onRetry = { service.retryDictation() },
                    onSwitchInputMethod = { service.switchToPreviousInputMethod() },
                    onOpenMainApp = { service.openMainApp() },
                    onAdjustCursor = { service.adjustCursor(it) },
                )
            }

            1 -> Text(stringResource(R.string.rationale_microphone, formatPlatformName((captured as DeviceResponse).platform)))

            // A null id means a new entry and gives the Add title; any non-null id gives the Edit
            // title.
            2 -> Text(if ((captured as DialogState).id == null) "Add entry" else "Edit entry")

            3 -> TranscriptionCard(captured as TranscriptionEntity)

            4 -> Icon(Icons.Default.Close, contentDescription = "Close", tint = (captured as RecordingScreenState).contentColor)

            else -> Text(if ((captured as SnippetDialogState).id == null) "Add snippet" else "Edit snippet")
        }
    }
}
