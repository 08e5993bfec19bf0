/*
 * Runs transcription again on stored audio, off the caller's thread, and then either hands the
 * text to CommitVerifier or puts the bytes back into the service's pendingAudio for another
 * attempt. A blank result and a thrown exception leave the same keyboard state: spell check off,
 * auto-correct on and an error message as the input text.
 */
package audio.recording

import android.util.Log
import app.zenmenia.keyboard.ZenmeniaInputMethodService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Retries transcription on previously captured audio bytes.
 * If successful, commits the text and clears [pendingAudio].
 * If it fails again, keeps the stored audio and shows "Retry failed".
 */
internal suspend fun retryTranscription(
    inputService: ZenmeniaInputMethodService,
    audioData: ByteArray,
) {
    try {
        // withContext moves the transcribe call onto the IO dispatcher and resumes on the caller's
        // dispatcher once it returns.
        val text = withContext(Dispatchers.IO) {
            inputService.dictationController.transcribe(audioData)
        }
        val keyboardState = inputService.keyboardState
        keyboardState.setSpellCheck(false)
        if (!text.isNullOrBlank()) {
            Log.i("ZenmeniaIME", "retryTranscription: success, committing text length=${text.length}")
            inputService.pendingAudio = null
            // pendingAudio is already cleared at this point, so a missing input connection ends
            // the call with no commit and no stored audio.
            val ic = inputService.currentInputConnection ?: return
            // The commit runs in its own coroutine on the service scope, so this function returns
            // without waiting for it.
            inputService.scope.launch {
                CommitVerifier(ic = ic, text = text, service = inputService)
            }
        } else {
            Log.w("ZenmeniaIME", "retryTranscription: retry also failed")
            inputService.pendingAudio = audioData
            keyboardState.setAutoCorrect(true)
            keyboardState.setInputText("Retry failed — try recording again")
        }
    } catch (e: Exception) {
        inputService.keyboardState.setSpellCheck(false)
        inputService.pendingAudio = audioData
        val keyboardState = inputService.keyboardState
        keyboardState.setAutoCorrect(true)
        keyboardState.setInputText("Retry error: ${e.message}")
    }
}
