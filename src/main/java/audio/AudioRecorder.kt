package audio

import android.content.Context

/** Records the microphone for dictation. */
class AudioRecorder(val context: Context)
