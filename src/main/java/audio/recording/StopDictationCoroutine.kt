package audio.recording

import android.util.Log
import app.zenmenia.keyboard.ZenmeniaInputMethodService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stops the recording, sends the captured audio for transcription,
 * and commits the resulting text via InputConnection.
 *
 * If transcription returns an empty result, the audio bytes are stored
 * in [pendingAudio] so the user can retry without re-recording.
 */
internal suspend fun stopDictationAndCommit(
    inputService: ZenmeniaInputMethodService,
) {
    // Stopping the recorder may block, so it runs on the IO dispatcher.
    val audioData = withContext(Dispatchers.IO) {
        finishDictation(inputService = inputService)
    }
    // With no audio there is nothing to keep for a retry, so pendingAudio is left untouched.
    if (audioData == null) {
        Log.w("ZenmeniaIME", "stopDictationAndCommit: no audio data captured")
        inputService.keyboardState.setSpellCheck(false)
        inputService.keyboardState.setInputText("No audio captured")
        return
    }

    val text = withContext(Dispatchers.IO) {
        inputService.dictationController.transcribe(audioData)
    }

    // Spell check is switched off before either result is shown in the input field.
    inputService.keyboardState.setSpellCheck(false)

    if (!text.isNullOrBlank()) {
        Log.i("ZenmeniaIME", "stopDictationAndCommit: committing text, length=${text.length}")
        inputService.pendingAudio = null
        val ic = inputService.currentInputConnection ?: return
        // The commit is launched in the service scope, so this function returns without waiting
        // for it.
        inputService.scope.launch {
            CommitVerifier(ic = ic, text = text, service = inputService)
        }
    } else {
        Log.w("ZenmeniaIME", "stopDictationAndCommit: transcription returned empty — storing bytes for retry")
        // A null or blank result keeps the bytes so a retry can reuse them without re-recording.
        inputService.pendingAudio = audioData
        val keyboardState = inputService.keyboardState
        keyboardState.setAutoCorrect(true)
        keyboardState.setInputText("No speech detected")
    }
}
