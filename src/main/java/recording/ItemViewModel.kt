/*
 * Drives dictation. startRecording starts the recorder, and stopRecording shows a processing
 * state, then the engine's finished text or an error. onCleared releases the recorder. Each step
 * replaces the whole state with a fresh RecordingScreenState, so fields from the previous state
 * are dropped.
 */
package recording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenmenia.ui.screens.recording.RecordingScreenState
import audio.AudioRecorder
import engine.HovorEngine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The dictation screen's view model. */
class ItemViewModel(
    val engine: HovorEngine,
    val recorder: AudioRecorder,
) : ViewModel() {
    private val mutableState = MutableStateFlow(RecordingScreenState())
    val state: StateFlow<RecordingScreenState> = mutableState.asStateFlow()

    fun startRecording() {
        // If start throws, the error state shows the exception's message, or its toString when the
        // message is null.
        mutableState.value = try {
            recorder.start()
            RecordingScreenState(isRecording = true)
        } catch (e: Exception) {
            RecordingScreenState(error = e.message ?: e.toString())
        }
    }

    /** Stops and processes the recording; the text or the error is shown, never both. */
    fun stopRecording() {
        // This is set before the coroutine starts, so the processing state is visible at once.
        mutableState.value = RecordingScreenState(isProcessing = true)
        viewModelScope.launch {
            mutableState.value = try {
                // finishDictation runs on the IO dispatcher, which keeps it off the main thread.
                RecordingScreenState(text = withContext(Dispatchers.IO) { engine.finishDictation() })
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing viewModelScope ends the job instead of
                // showing an error.
                if (e is CancellationException) throw e
                RecordingScreenState(error = e.message ?: e.toString())
            }
        }
    }

    override fun onCleared() {
        recorder.release()
    }
}
