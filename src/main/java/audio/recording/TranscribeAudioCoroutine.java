package audio.recording;

import lang.Unit;

import collections.CollectionsKt;
import collections.CollectionUtils;

import coroutine.context.Continuation;
import coroutine.impl.SuspendLambda;

import results.Icons;

import coroutine.scope.AppDispatchers;

import resources.Closeables;

import functions.ComposableFunction;

import text.Strings;

import lists.Lists;

import media.MediaTypes;

import httputil.TimeoutUtils;

import multipart.MultipartBuilder;

import forms.FormParts;

import bytes.ByteString;

import request.RequestBuilder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import http.BytesRequestBody;
import http.MediaType;
import http.MultipartBody;

/**
 * Coroutine that uploads recorded audio for transcription and optionally formats the text; it
 * yields the text, or null on any failure.
 */
public final class TranscribeAudioCoroutine extends SuspendLambda implements ComposableFunction {
    public final byte[] $audioBytes;
    public Object L$0;
    public final DictationController this$0;

    @Override
    public final Object invoke(Object p1, Object p2) {

        // Each invocation runs on a fresh copy bound to the given scope, so no state is shared
        // between runs.
        return ((TranscribeAudioCoroutine)
                create((AppDispatchers) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public TranscribeAudioCoroutine(final byte[] $audioBytes, final DictationController this$0, final Continuation completion) {
        super(2, completion);
        this.$audioBytes = $audioBytes;
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(final Object l$0, final Continuation completion) {
        final TranscribeAudioCoroutine transcribeAudioCoroutine = new TranscribeAudioCoroutine(this.$audioBytes, this.this$0, completion);
        // The scope is kept here and read back as the first step of invokeSuspend.
        transcribeAudioCoroutine.L$0 = l$0;
        return transcribeAudioCoroutine;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // If resumed with a failure result, this rethrows before any work starts.
        Icons.throwOnFailure(o);
        AppDispatchers appDispatchers = (AppDispatchers) this.L$0;
        final byte[] audioBytes = this.$audioBytes;
        Log.i("DictationController", "transcribe: audioBytes=" + audioBytes.length);
        final DictationController this$0 = this.this$0;
        // Without a token no request is sent at all, and the result is null.
        String token = getTokenFromProvider(this$0.context);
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
            settings = this$0.readSettings();
            String selectedLanguages = (String) settings.get("selected_languages");
            mainLanguage = "auto";
            List list;
            // The comma-separated setting is trimmed and blanks are dropped, e.g. " en, ,fr "
            // becomes [en, fr]. If every entry is blank, the list is empty.
            if (selectedLanguages != null) {
                Iterable languageParts = Strings.split(selectedLanguages, new String[]{","});
                ArrayList trimmed = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(languageParts, 10));
                for (String part : (Iterable<String>) languageParts) {
                    trimmed.add(Strings.trim(part).toString());
                }
                ArrayList nonEmpty = new ArrayList<>();
                list = nonEmpty;
                for (Object language : trimmed) {
                    if (((String) language).length() > 0) {
                        nonEmpty.add(language);
                    }
                }
            } else {
                // A missing setting means automatic detection only.
                list = Lists.listOf("auto");
            }
            // Builds a JSON-style array, e.g. [en, fr] gives ["en","fr"]. An empty list gives
            // [""].
            join = "[\"" + CollectionsKt.joinToString(list, "\",\"", null, null, null, 62) + "\"]";
            // The first language becomes the main one; an empty list keeps "auto".
            String s = (String) CollectionsKt.firstOrNull(list);
            if (s != null) {
                mainLanguage = s;
            }
            durationMs = (String) settings.get("recording_duration_ms");
            if (durationMs == null) {
                // A missing duration is sent as "0".
                durationMs = "0";
            }
            Pattern pattern = MediaType.PATTERN;
            mediaType = MediaTypes.parse("audio/mp4");
        } catch (Exception ex) {
            Log.e("DictationController", "transcribe: network error", ex);
            return null;
        }

        String text;
        try {
            // Checks that the whole array, offset 0 to its length, is in bounds before it is
            // wrapped.
            TimeoutUtils.checkOffsetAndCount((long) audioBytes.length, 0, (long) audioBytes.length);
            BytesRequestBody requestBody = new BytesRequestBody(mediaType, audioBytes.length, audioBytes, 0);
            MultipartBuilder builder = new MultipartBuilder();
            ArrayList parts = (ArrayList) builder.parts;
            builder.setType(MultipartBody.FORM);
            // The audio part carries an .m4a filename, matching the audio/mp4 type above.
            parts.add(FormParts.createFormData("file", "recording.m4a", requestBody));
            builder.addFormDataPart("languages", join);
            builder.addFormDataPart("main_language", mainLanguage);
            builder.addFormDataPart("recording_duration_ms", durationMs);
            // The file part was added just above, so parts is never empty at this point.
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            MultipartBody multipartBody = new MultipartBody((ByteString) builder.boundary, (MediaType) builder.type, TimeoutUtils.toImmutableList(parts));
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://api.dictation.example/v1/transcribe");
            requestBuilder.header("Authorization", "Bearer " + token);
            requestBuilder.method("POST", multipartBody);
            text = DictationController.transcribe(this$0, requestBuilder.build());
            // A null transcript ends the run here, before any formatting.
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
                // Only the exact strings "true" and "false" are recognised; anything else,
                // including "TRUE", counts as false.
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
            // The target language defaults to "en".
            targetLanguage = target == null ? "en" : target;
            // With no tone and no translation the formatting call is skipped and the raw
            // transcript is returned.
            if (toneId.equals("none") && !translate) {
                return text;
            }
        } catch (Exception ex) {
            Log.e("DictationController", "transcribe: network error", ex);
            return null;
        }

        try {
            String formatted = DictationController.formatText(this.this$0, token, text, toneId, translate, targetLanguage, join);
            // A null from formatting falls back to the raw transcript; an exception still yields
            // null.
            if (formatted == null) {
                return text;
            }
            return formatted;
        } catch (Exception ex) {
            Log.e("DictationController", "transcribe: network error", ex);
            return null;
        }
    }

    /**
     * Reads the token from this app's own provider at <package>.provider/token, using the "token"
     * column of the first row. Returns null when there is no cursor, no row, no such column, or
     * any exception.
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
                // Closes the cursor with the pending throwable, then rethrows it to the outer
                // catch.
                Closeables.closeFinally(cursor, t);
                throw t;
            }
            Closeables.closeFinally(cursor, null);
            return token;
        } catch (Exception ex) {
            Log.e("DictationController", "getTokenFromProvider: failed", ex);
            return null;
        }
    }
}
