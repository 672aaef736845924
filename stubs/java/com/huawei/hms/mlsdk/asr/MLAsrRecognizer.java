// Stand-in for the HMS ML Kit speech recognizer (com.huawei.hms.mlsdk.asr.MLAsrRecognizer): the "microphone" plays back the file in system property app.asrAudio and the transcript is app.asrText.
package com.huawei.hms.mlsdk.asr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class MLAsrRecognizer {
    /** Error: no microphone (no audio file is set, or it can't be read). */
    static final int ERR_NO_AUDIO = 11202;
    private static final int SAMPLE_RATE = 16000;
    private static final int CHUNK_MS = 100;
    private static final int CHUNK_BYTES = SAMPLE_RATE * 2 * CHUNK_MS / 1000;

    /** Callbacks arrive on the main looper, paced like a live microphone. */
    private final Handler main = new Handler(Looper.getMainLooper());
    private MLAsrListener listener;

    private MLAsrRecognizer() {
    }

    public static MLAsrRecognizer createAsrRecognizer(Context context) {
        return new MLAsrRecognizer();
    }

    public void setAsrListener(MLAsrListener listener) {
        this.listener = listener;
    }

    /**
     * The intent is never read, unlike ML Kit, which takes the recognition language and feature
     * from it; the audio is the file named by app.asrAudio rather than the microphone, and the
     * final text is app.asrText whatever the audio holds.
     */
    public void startRecognizing(Intent intent) {
        main.removeCallbacksAndMessages(null);
        String path = System.getProperty("app.asrAudio");
        byte[] pcm;
        try {
            if (path == null || path.isEmpty()) {
                throw new IOException("no microphone: app.asrAudio is not set");
            }
            pcm = readPcm(path);
        } catch (IOException e) {
            String message = e.getMessage();
            main.post(() -> {
                if (listener != null) {
                    listener.onError(ERR_NO_AUDIO, message);
                }
            });
            return;
        }
        String text = System.getProperty("app.asrText", "");
        main.post(() -> {
            if (listener != null) {
                listener.onStartListening();
                listener.onStartingOfSpeech();
            }
            main.postDelayed(new Playback(pcm, text), CHUNK_MS);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    /** Hands the audio over one chunk per CHUNK_MS with a partial transcript, then the final one. */
    private final class Playback implements Runnable {
        private final byte[] pcm;
        private final String text;
        private int offset;

        Playback(byte[] pcm, String text) {
            this.pcm = pcm;
            this.text = text;
        }

        @Override
        public void run() {
            MLAsrListener l = listener;
            if (l == null) {
                return;
            }
            if (offset < pcm.length) {
                byte[] chunk = Arrays.copyOfRange(pcm, offset, Math.min(pcm.length, offset + CHUNK_BYTES));
                offset += chunk.length;
                l.onVoiceDataReceived(chunk, energy(chunk), new Bundle());
                // Partial results are a prefix of app.asrText in proportion to the bytes played,
                // not recognized speech: a 10-code-point text at 16000 of 32000 bytes gives 10 *
                // 16000 / 32000 = 5 code points.
                int heard = text.codePointCount(0, text.length()) * offset / pcm.length;
                if (heard > 0) {
                    Bundle partial = new Bundle();
                    partial.putString("results_recognizing", text.substring(0, text.offsetByCodePoints(0, heard)));
                    l.onRecognizingResults(partial);
                }
                main.postDelayed(this, CHUNK_MS);
            } else {
                Bundle results = new Bundle();
                results.putString("results_recognized", text);
                l.onResults(results);
            }
        }
    }

    /** Twice the RMS of the 16-bit samples: 0 (silence) up to 65535 (full scale). */
    private static float energy(byte[] chunk) {
        ByteBuffer b = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN);
        int n = chunk.length / 2;
        if (n == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            double s = b.getShort(2 * i);
            sum += s * s;
        }
        return (float) Math.min(65535, 2 * Math.sqrt(sum / n));
    }

    /** PCM 16 kHz 16-bit mono, raw or in a WAV file. */
    private static byte[] readPcm(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        if (bytes.length < 12 || !"RIFF".equals(new String(bytes, 0, 4, "US-ASCII"))
                || !"WAVE".equals(new String(bytes, 8, 4, "US-ASCII"))) {
            return Arrays.copyOf(bytes, bytes.length & ~1);
        }
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int pos = 12;
        boolean formatOk = false;
        while (pos + 8 <= bytes.length) {
            String id = new String(bytes, pos, 4, "US-ASCII");
            int size = b.getInt(pos + 4);
            int body = pos + 8;
            if (size < 0 || body + size > bytes.length) {
                size = bytes.length - body;
            }
            if ("fmt ".equals(id) && size >= 16) {
                formatOk = b.getShort(body) == 1 && b.getShort(body + 2) == 1
                        && b.getInt(body + 4) == SAMPLE_RATE && b.getShort(body + 14) == 16;
            } else if ("data".equals(id)) {
                if (!formatOk) {
                    throw new IOException("not a PCM 16 kHz 16-bit mono WAV: " + path);
                }
                return Arrays.copyOfRange(bytes, body, body + (size & ~1));
            }
            pos = body + size + (size & 1);
        }
        throw new IOException("no audio data in " + path);
    }
}
