package recording

import androidx.lifecycle.ViewModel
import audio.AudioRecorder
import engine.HovorEngine

/** The dictation screen's view model. */
class ItemViewModel(
    val engine: HovorEngine,
    val recorder: AudioRecorder,
) : ViewModel()
