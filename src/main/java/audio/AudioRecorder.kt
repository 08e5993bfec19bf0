package audio

import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log
import java.io.File

/** Records the microphone for dictation, as AAC in an MPEG-4 file (recording.m4a, audio/mp4). */
class AudioRecorder(val context: Context) {
    private var recorder: MediaRecorder? = null
    private val file = File(context.cacheDir, "recording.m4a")
    private var startedAt = 0L

    /** How long the last recording ran, in milliseconds. */
    var durationMs = 0L
        private set

    /** The peak amplitude since the last call, 0 when not recording. */
    val maxAmplitude: Int get() = recorder?.maxAmplitude ?: 0

    fun start() {
        // Any earlier recorder and file are dropped first, so only one recording exists at a time.
        release()
        // MediaRecorder needs the source, format, encoder and file set in this order before
        // prepare, and prepare before start.
        recorder = MediaRecorder(context).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        }
        // Timed on elapsedRealtime, which changes to the wall clock don't move.
        startedAt = SystemClock.elapsedRealtime()
    }

    /** Stops recording: the recorded bytes, or null when nothing was captured. */
    fun stop(): ByteArray? {
        val r = recorder ?: return null
        // The duration is set before stop, so it is kept even when stop throws.
        durationMs = SystemClock.elapsedRealtime() - startedAt
        return try {
            r.stop()
            file.readBytes().takeIf { it.isNotEmpty() }
        } catch (e: RuntimeException) {
            // MediaRecorder.stop() throws when no audio data was received.
            Log.w("AudioRecorder", "stop: no audio captured", e)
            null
        } finally {
            // Released on every path, which also deletes the file after its bytes are read.
            release()
        }
    }

    /** Drops the recorder and its file, whether or not it is recording. */
    fun release() {
        recorder?.release()
        recorder = null
        file.delete()
    }
}
