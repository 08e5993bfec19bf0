package stubs;

import android.media.MediaRecorder;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Stand-in for the device's microphone, which the Robolectric host lacks: a Robolectric shadow of
 * android.media.MediaRecorder, installed for every run and test by robolectric.properties. What a
 * run or test says with {@link #speak} while a recorder records is what that recorder captures; on
 * stop() it writes it to its output file as the device writes the encoded sound. The "audio" is the
 * spoken words behind a header, which the API stand-in's v1/transcribe reads back with
 * {@link #wordsIn}. Speaking takes its time (the host clock moves on 400 ms a word, 150 words a
 * minute). Stopping a recorder that captured nothing fails as Android's does (RuntimeException).
 */
@Implements(MediaRecorder.class)
public class MicrophoneStandIn extends ShadowMediaRecorder {
    private static final byte[] HEADER = "zenmenia stand-in speech\n".getBytes(StandardCharsets.UTF_8);
    private static final List<MicrophoneStandIn> RECORDING = new CopyOnWriteArrayList<>();
    private final StringBuilder heard = new StringBuilder();

    /** Says {@code words} into the microphone: every recorder now recording hears them. */
    public static void speak(String words) {
        for (MicrophoneStandIn r : RECORDING) {
            synchronized (r.heard) {
                r.heard.append(r.heard.length() == 0 ? "" : " ").append(words);
            }
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(400L * words.trim().split("\\s+").length));
    }

    /** The words spoken in audio this microphone recorded, or null for any other bytes. */
    public static String wordsIn(byte[] audio) {
        if (audio.length < HEADER.length || !Arrays.equals(HEADER, Arrays.copyOf(audio, HEADER.length))) return null;
        return new String(audio, HEADER.length, audio.length - HEADER.length, StandardCharsets.UTF_8);
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        synchronized (heard) {
            heard.setLength(0);
        }
        RECORDING.add(this);
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        RECORDING.remove(this);
        String words;
        synchronized (heard) {
            words = heard.toString();
        }
        if (words.isEmpty()) throw new RuntimeException("stop failed: no audio data received");
        // A device writes encoded audio here; this shadow writes the header and then the heard
        // words as UTF-8 text.
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(HEADER);
            out.write(words.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implementation
    @Override
    protected void release() {
        RECORDING.remove(this);
        super.release();
    }
}
