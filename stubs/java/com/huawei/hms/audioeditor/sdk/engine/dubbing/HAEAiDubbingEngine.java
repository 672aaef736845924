// Stand-in for the HMS AI dubbing engine (com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine): "speaks" text as PCM computed from it (a short tone per character), no cloud service.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.os.Bundle;
import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class HAEAiDubbingEngine {
    /** Event sent when a task has delivered all of its audio. */
    static final int EVENT_COMPLETE = 7;
    static final int ERROR_EMPTY_TEXT = 1;
    /** Output format: PCM 16 kHz, 16-bit little-endian, mono. */
    static final int SAMPLE_RATE = 16000;
    private static final int CHAR_MS = 150;
    private static final int FADE_SAMPLES = SAMPLE_RATE / 100;

    private static final List<HAEAiDubbingSpeaker> SPEAKERS = Collections.unmodifiableList(Arrays.asList(
            new HAEAiDubbingSpeaker("chinese", "1", "男声"),
            new HAEAiDubbingSpeaker("chinese", "2", "女声"),
            new HAEAiDubbingSpeaker("chinese", "6", "甜美女声"),
            new HAEAiDubbingSpeaker("chinese", "7", "青年男声"),
            new HAEAiDubbingSpeaker("english", "3", "English male")));

    private static final AtomicLong TASK_COUNTER = new AtomicLong();

    private final ThreadPoolExecutor worker = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "ai-dubbing");
                t.setDaemon(true);
                return t;
            });
    private volatile HAEAiDubbingConfig config;
    private volatile HAEAiDubbingCallback callback;
    /** Bumped by stop(): tasks of an older generation deliver nothing more. */
    private final AtomicLong generation = new AtomicLong();

    public HAEAiDubbingEngine(HAEAiDubbingConfig config) {
        this.config = config == null ? new HAEAiDubbingConfig() : config;
    }

    public void setAiDubbingCallback(HAEAiDubbingCallback callback) {
        this.callback = callback;
    }

    public void updateConfig(HAEAiDubbingConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public List<HAEAiDubbingSpeaker> getSpeakers() {
        return SPEAKERS;
    }

    /**
     * Synthesizes the text on the engine's thread: one onAudioAvailable per character, then
     * onEvent(EVENT_COMPLETE). Every mode delivers the audio to the callback (there is no audio
     * device to play it on). Returns the task id used in the callbacks.
     */
    public String speak(String text, int mode) {
        String taskId = "dub" + System.currentTimeMillis() + "_" + TASK_COUNTER.incrementAndGet();
        HAEAiDubbingConfig c = config;
        int speed = c.speed, volume = c.volume, type = c.type;
        long gen = generation.get();
        worker.execute(() -> synthesize(taskId, text, speed, volume, type, gen));
        return taskId;
    }

    public void stop() {
        generation.incrementAndGet();
    }

    public void shutdown() {
        stop();
        worker.shutdown();
    }

    private void synthesize(String taskId, String text, int speed, int volume, int type, long gen) {
        HAEAiDubbingCallback cb = callback;
        if (cb == null || gen != generation.get()) {
            return;
        }
        if (text == null || text.trim().isEmpty()) {
            cb.onError(taskId, new HAEAiDubbingError(ERROR_EMPTY_TEXT, "text is empty"));
            return;
        }
        int samplesPerChar = SAMPLE_RATE * CHAR_MS / 1000 * 100 / Math.max(25, Math.min(speed, 400));
        double amplitude = Math.min(30000, 8000.0 * Math.max(0, volume) / 100);
        double baseHz = 100 + 30 * (type % 16);
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            int end = i + Character.charCount(cp);
            boolean voiced = Character.isLetterOrDigit(cp);
            double hz = baseHz * Math.pow(2, (cp % 24) / 12.0);
            byte[] pcm = tone(voiced ? hz : 0, voiced ? amplitude : 0, samplesPerChar);
            if (gen != generation.get()) {
                return;
            }
            cb.onRangeStart(taskId, i, end);
            cb.onAudioAvailable(taskId, new HAEAiDubbingAudioInfo(pcm), end * 100 / text.length(),
                    new Pair<>(i, end), new Bundle());
            i = end;
        }
        if (gen == generation.get()) {
            cb.onEvent(taskId, EVENT_COMPLETE, new Bundle());
        }
    }

    /** A sine tone (silence for amplitude 0) with short fades, as 16-bit little-endian PCM. */
    private static byte[] tone(double hz, double amplitude, int samples) {
        byte[] out = new byte[samples * 2];
        for (int n = 0; n < samples; n++) {
            double fade = Math.min(1, Math.min(n, samples - 1 - n) / (double) FADE_SAMPLES);
            int v = (int) Math.round(amplitude * fade * Math.sin(2 * Math.PI * hz * n / SAMPLE_RATE));
            out[2 * n] = (byte) v;
            out[2 * n + 1] = (byte) (v >> 8);
        }
        return out;
    }
}
