/*
 * Kotlin coroutine body that uploads one audio recording for transcription and can then send the
 * transcript on for tone or translation formatting. It first fetches an auth token from the app's
 * own ContentProvider. It then reads the controller's settings map to build the language,
 * duration, tone and translation parameters, and posts the audio as a multipart form.
 * DictationController.formatText is called only when a tone or a translation is requested. The
 * result is the final text, or null when there is no token, when reading settings or the upload
 * throws, or when transcription yields null.
 */
package audio.recording;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import okhttp3.internal.Util;

import okhttp3.Request;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class TranscribeAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] audioBytes;
    /**
     * Holds the CoroutineScope given to create; invokeSuspend reads it back.
     */
    public Object scope;
    /**
     * Supplies the Context for the token lookup, the settings map and both network calls.
     */
    public final DictationController controller;

    @Override
    public final Object invoke(Object p1, Object p2) {

        // Builds a fresh instance bound to this scope and continuation, then runs its body with
        // Unit as the resumed value, so each call starts from clean state.
        return ((TranscribeAudioCoroutine)
                create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public TranscribeAudioCoroutine(final byte[] audioBytes, final DictationController controller, final Continuation completion) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke receives.
        super(2, completion);
        this.audioBytes = audioBytes;
        this.controller = controller;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation completion) {
        // Copies the captured audio and controller into a new instance, so the scope field is
        // never shared between runs.
        final TranscribeAudioCoroutine transcribeAudioCoroutine = new TranscribeAudioCoroutine(this.audioBytes, this.controller, completion);
        transcribeAudioCoroutine.scope = scope;
        return transcribeAudioCoroutine;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Log.i("DictationController", "transcribe: audioBytes=" + audioBytes.length);
        String token = getTokenFromProvider(controller.context);
        // Without a token nothing is uploaded, and null tells the caller there is no transcript.
        if (token == null) {
            Log.w("DictationController",
                    "transcribe: no token available from ContentProvider \u2014 user not signed in on main app");
            return null;
        }

        Map settings;
        String join;
        String mainLanguage;
        String durationMs;
        MediaType mediaType;
        try {
            settings = controller.readSettings();
            String selectedLanguages = (String) settings.get("selected_languages");
            mainLanguage = "auto";
            List list;
            if (selectedLanguages != null) {
                // Example: " en, de,," splits into " en", " de", "", "". Trimming gives en, de,
                // "", "", and the empty entries are then dropped.
                Iterable languageParts = StringsKt.split(selectedLanguages, new String[]{","}, false, 0);
                ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageParts, 10));
                for (String part : (Iterable<String>) languageParts) {
                    trimmed.add(StringsKt.trim((CharSequence) part).toString());
                }
                ArrayList nonEmpty = new ArrayList<>();
                list = nonEmpty;
                for (Object language : trimmed) {
                    if (((String) language).length() > 0) {
                        nonEmpty.add(language);
                    }
                }
            } else {
                // Only a missing setting falls back to auto; an empty or all-comma string leaves
                // the list empty.
                list = CollectionsKt.listOf("auto");
            }
            // Builds a JSON-style array by hand: en, de gives ["en","de"], and an empty list gives
            // [""]. A limit of -1 means no truncation.
            join = "[\"" + CollectionsKt.joinToString(list, "\",\"", "", "", -1, "...", null) + "\"]";
            // The first selected language becomes main_language; an empty list keeps auto.
            String s = (String) CollectionsKt.firstOrNull(list);
            if (s != null) {
                mainLanguage = s;
            }
            durationMs = (String) settings.get("recording_duration_ms");
            if (durationMs == null) {
                // A missing duration is sent as 0.
                durationMs = "0";
            }
            mediaType = MediaType.get("audio/mp4");
        } catch (Exception ex) {
            Log.e("DictationController", "transcribe: network error", ex);
            return null;
        }

        String text;
        try {
            // Checks that offset 0 and the full length lie inside the array before the body wraps
            // all of it.
            Util.checkOffsetAndCount((long) audioBytes.length, 0, (long) audioBytes.length);
            RequestBody requestBody = RequestBody.create(audioBytes, mediaType, 0, audioBytes.length);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The audio goes in the file part, named recording.m4a, with the audio/mp4 type chosen
            // above; the text fields follow.
            builder.addPart(MultipartBody.Part.createFormData("file", "recording.m4a", requestBody));
            builder.addFormDataPart("languages", join);
            builder.addFormDataPart("main_language", mainLanguage);
            builder.addFormDataPart("recording_duration_ms", durationMs);
            MultipartBody multipartBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://api.dictation.example/v1/transcribe");
            // Sends the provider token as a Bearer credential.
            requestBuilder.header("Authorization", "Bearer " + token);
            requestBuilder.method("POST", multipartBody);
            // A null transcript ends the run before any formatting.
            text = DictationController.transcribe(controller, requestBuilder.build());
            if (text == null) {
                return null;
            }
        } catch (Exception ex) {
            Log.e("DictationController", "transcribe: network error", ex);
            return null;
        }

        String toneId;
        boolean translate;
        String targetLanguage;
        try {
            toneId = (String) settings.get("tone_id");
            if (toneId == null) {
                toneId = "none";
            }
            String translateMode = (String) settings.get("translate_mode");
            if (translateMode != null) {
                Boolean b;
                // The match is case-sensitive: only exactly "true" enables translation, and
                // "True", "1" or any other value counts as false.
                if (translateMode.equals("true")) {
                    b = Boolean.TRUE;
                } else if (translateMode.equals("false")) {
                    b = Boolean.FALSE;
                } else {
                    b = null;
                }
                translate = b != null ? b : false;
            } else {
                translate = false;
            }
            String target = (String) settings.get("target_language");
            // The translation target defaults to en when unset.
            targetLanguage = target == null ? "en" : target;
            // With no tone and no translation, the raw transcript is returned and no second
            // request is made.
            if (toneId.equals("none") && !translate) {
                return text;
            }
        } catch (Exception ex) {
            Log.e("DictationController", "transcribe: network error", ex);
            return null;
        }

        try {
            // Formatting reuses the same token and the languages array built for the upload.
            String formatted = DictationController.formatText(controller, token, text, toneId, translate, targetLanguage, join);
            // A null from formatting, or an exception, falls back to the raw transcript.
            if (formatted == null) {
                return text;
            }
            return formatted;
        } catch (Exception ex) {
            Log.e("DictationController", "transcribe: network error", ex);
            return text;
        }
    }

    /**
     * Queries the token path of the provider whose authority is the package name plus .provider,
     * and reads the token column of the first row. Returns null in four cases: no cursor, an empty
     * cursor, a missing column, or any exception. The cursor is closed on every path. On a throw,
     * closeFinally closes it and keeps any close error as suppressed under the original failure
     * before the outer catch logs it.
     */
    private static String getTokenFromProvider(Context context) {
        try {
            String authority = context.getPackageName() + ".provider";
            Uri uri = Uri.parse("content://" + authority + "/token");
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return null;
            }
            String token;
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("token");
                    token = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                } else {
                    token = null;
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            CloseableKt.closeFinally(cursor, null);
            return token;
        } catch (Exception ex) {
            Log.e("DictationController", "getTokenFromProvider: failed", ex);
            return null;
        }
    }
}
