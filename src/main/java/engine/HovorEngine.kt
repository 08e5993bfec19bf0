/*
 * Turns a finished recording into stored text in one suspend call. It stops the recorder, uploads
 * the audio and language settings for transcription, and sends the transcript for formatting when
 * asked. It then applies dictionary replacements, saves a TranscriptionEntity and queues a session
 * stat. Each setting flow is read once, with first().
 */
package engine

import android.content.Context
import app.auth.AuthManager
import app.settings.SettingsManager
import app.sync.StatsSyncManager
import app.zenmenia.core.data.db.dao.DictionaryDao
import app.zenmenia.core.data.db.dao.TranscriptionDao
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import app.zenmenia.core.network.FormatRequest
import app.zenmenia.core.network.ZenmeniaApi
import app.zenmenia.subscription.SubscriptionManager
import audio.AudioRecorder
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The dictation engine: records, transcribes, formats and stores what was said. */
class HovorEngine(
    val context: Context,
    val recorder: AudioRecorder,
    val api: ZenmeniaApi,
    val authManager: AuthManager,
    val settingsManager: SettingsManager,
    val subscriptionManager: SubscriptionManager,
    val transcriptionDao: TranscriptionDao,
    val dictionaryDao: DictionaryDao,
    val replacementEngine: ReplacementEngine,
    val statsSyncManager: StatsSyncManager,
) {
    /**
     * Stops the recording and returns its text: transcribed in the selected languages, formatted when
     * a tone or translation is set, with the dictionary's replacements; stored, and its session stat
     * queued. Throws when nothing was captured or a call fails, and then stores nothing.
     */
    suspend fun finishDictation(): String {
        // A null from stop() means nothing was recorded. Throwing here keeps every network and
        // storage step from running.
        val audio = recorder.stop() ?: throw IllegalStateException("No audio captured")
        val durationMs = recorder.durationMs
        // For example, "en, de,," gives ["en", "de"], and a blank setting gives an empty list.
        val languages = settingsManager.selectedLanguages.first().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // ["en", "de"] becomes the text ["en","de"], and an empty list becomes [].
        val languagesJson = languages.joinToString(",", "[", "]") { "\"$it\"" }
        // With no languages selected, "auto" is sent as the main language.
        val mainLanguage = languages.firstOrNull() ?: "auto"
        val plain = "text/plain".toMediaType()
        val transcript = api.transcribe(
            MultipartBody.Part.createFormData("file", "recording.m4a", audio.toRequestBody("audio/mp4".toMediaType())),
            languagesJson.toRequestBody(plain),
            mainLanguage.toRequestBody(plain),
            durationMs.toString().toRequestBody(plain),
        ).text
        // A blank transcript throws before anything is formatted, stored or counted.
        if (transcript.isBlank()) throw IllegalStateException("No speech detected")
        val toneId = settingsManager.translationLanguage.first()
        val translate = settingsManager.translateMode.first()
        // The format call is skipped only when the tone id is "none" and translation is off.
        // Either setting alone triggers it.
        val formatted = if (toneId == "none" && !translate) transcript
            else api.format(FormatRequest(transcript, toneId, translate, settingsManager.targetLanguage.first(), languagesJson)).text
        val text = replacementEngine.apply(formatted)
        // rawText keeps the API's transcript, while formattedText holds the text after
        // replacements.
        transcriptionDao.insert(
            TranscriptionEntity(
                rawText = transcript,
                formattedText = text,
                translatedText = if (translate) text else null,
                sourceLanguage = mainLanguage,
                wasTranslated = translate,
                recordingDuration = durationMs,
            )
        )
        // Words are counted by splitting on runs of whitespace and dropping empty pieces, so " hi
        // there " counts 2.
        statsSyncManager.enqueueSessionStat(text.split(Regex("\\s+")).count { it.isNotEmpty() }, durationMs)
        return text
    }
}
