package audio.recording

import android.content.Context
import android.net.Uri
import android.util.Log
import app.zenmenia.core.network.FormatRequest
import app.zenmenia.core.network.FormatResponse
import app.zenmenia.core.network.TranscribeResponse
import audio.AudioRecorder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The keyboard's dictation: records the microphone, then transcribes and formats the audio through the API. */
class DictationController(@JvmField val context: Context) {
    /**
     * Written only here; levelFlow exposes it read-only.
     */
    private val level = MutableStateFlow(0f)
    val levelFlow: StateFlow<Float> = level

    private val recorder = AudioRecorder(context)
    private var levelJob: Job? = null

    /** Starts recording the microphone; false when the recorder can't start. */
    fun startRecording(): Boolean = try {
        recorder.start()
        // The level is the recorder's peak amplitude since the last look, on a 0..1 scale.
        levelJob = MainScope().launch {
            while (true) {
                // Divided by 32767, the largest 16-bit sample value; e.g. 16384 gives about 0.5.
                level.value = recorder.maxAmplitude / 32767f
                delay(100)
            }
        }
        true
    } catch (e: Exception) {
        Log.e("DictationController", "startRecording failed", e)
        // Released on failure, so a half-set-up recorder and its file are not left behind.
        recorder.release()
        false
    }

    /** Stops the recording: the captured audio, or null when there is none. */
    fun stopRecording(): ByteArray? {
        // The level is reset to 0 so the meter doesn't stay frozen at the last peak.
        levelJob?.cancel()
        level.value = 0f
        return recorder.stop()
    }

    /** The keyboard's settings from the app's provider, with the last recording's duration. */
    fun readSettings(): Map<String, String> {
        val settings = HashMap<String, String>()
        // Each row is a key in column 0 and a value in column 1; a null cursor leaves only the
        // duration.
        context.contentResolver.query(Uri.parse("content://${context.packageName}.provider/settings"), null, null, null, null)?.use {
            while (it.moveToNext()) settings[it.getString(0)] = it.getString(1)
        }
        // Added last, so it overrides any provider row with the same key.
        settings["recording_duration_ms"] = recorder.durationMs.toString()
        return settings
    }

    /** The text of [audio], formatted with the chosen tone or translation; null on any failure. */
    @Suppress("UNCHECKED_CAST")
    suspend fun transcribe(audio: ByteArray): String? =
        coroutineScope(TranscribeAudioCoroutine(audio, this, null) as suspend CoroutineScope.() -> String?)

    companion object {
        // One client and one Gson are shared by all controllers, so OkHttp can pool connections.
        private val client = OkHttpClient()
        private val gson = Gson()

        /** The dictation API's host; the system property zenmenia.dictation.url points runs and tests at another server. */
        private fun dictationUrl(url: HttpUrl): HttpUrl =
            System.getProperty("zenmenia.dictation.url")?.toHttpUrl()?.resolve(url.encodedPath.removePrefix("/")) ?: url

        /** Sends the upload [request]: the transcript, or null when the server refused it. */
        @JvmStatic
        fun transcribe(controller: DictationController, request: Request): String? =
            client.newCall(request.newBuilder().url(dictationUrl(request.url)).build()).execute().use {
                // execute blocks the calling thread; a non-2xx reply gives null, while network
                // errors still throw.
                if (it.isSuccessful) gson.fromJson(it.body!!.string(), TranscribeResponse::class.java).text else null
            }

        /** POST v1/format: [text] in the tone [toneId], translated to [targetLanguage] when [translate]. */
        @JvmStatic
        fun formatText(controller: DictationController, token: String, text: String, toneId: String, translate: Boolean,
                       targetLanguage: String, languages: String): String? {
            // languages is sent as a single string, exactly as it was given.
            val body = gson.toJson(FormatRequest(text, toneId, translate, targetLanguage, languages)).toRequestBody("application/json".toMediaType())
            // The default host, unless the zenmenia.dictation.url property redirects it.
            val request = Request.Builder().url(dictationUrl("https://api.dictation.example/v1/format".toHttpUrl()))
                .header("Authorization", "Bearer $token").post(body).build()
            return client.newCall(request).execute().use {
                if (it.isSuccessful) gson.fromJson(it.body!!.string(), FormatResponse::class.java).text else null
            }
        }
    }
}
