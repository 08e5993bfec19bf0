package audio.recording

import android.view.inputmethod.InputConnection
import app.zenmenia.keyboard.ZenmeniaInputMethodService

/** Commits the dictated [text] into the editor and checks it arrived; then the retry and status clear, else the status says so. */
internal suspend fun CommitVerifier(ic: InputConnection, text: String, service: ZenmeniaInputMethodService) {
    ic.commitText(text, 1)
    // Reads back as many characters as were committed; if the editor changed or dropped the text,
    // it counts as not inserted.
    if (ic.getTextBeforeCursor(text.length, 0)?.toString() == text) {
        service.keyboardState.setAutoCorrect(false)
        service.keyboardState.setInputText(null)
    } else {
        service.keyboardState.setInputText("Text not inserted")
    }
}
