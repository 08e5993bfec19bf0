package audio.recording

import app.zenmenia.keyboard.ZenmeniaInputMethodService

/**
 * Stops the current recording and returns the captured audio, or null if none was captured.
 */
internal suspend fun finishDictation(
    inputService: ZenmeniaInputMethodService,
) = inputService.dictationController.stopRecording()
