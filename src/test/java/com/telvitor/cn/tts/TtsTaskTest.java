/*
 * Runs TtsTask against a BackendServer started for the class; its tts address reaches the app
 * through the app.ttsUrl system property, set before the tests and cleared after. The success test
 * posts the same text and voice straight to the service and compares those bytes with the file
 * whose path TtsTask emitted, so it relies on the service returning the same audio for the same
 * request.
 */
package com.telvitor.cn.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import stub.server.BackendServer;

/**
 * TtsTask against the backend stand-in's text-to-speech service: the audio it sends lands whole in
 * the file whose path is emitted, and a refusal reaches the subscriber with the service's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TtsTaskTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, so the URL is read from baseUrl.
        server = BackendServer.start(0);
        System.setProperty("app.ttsUrl", server.baseUrl() + "tts");
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before stopping so later test classes do not reach a stopped
        // server.
        System.clearProperty("app.ttsUrl");
        server.stop();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the file goes to the app's files dir
    }

    @Test
    public void textIsWrittenToAFileHoldingTheAudioTheServiceSent() throws Exception {
        // blockingFirst waits for the first emitted path, by which time the file has been written.
        String path = new TtsTask("你好，欢迎使用变声器", "BV001_streaming").fetchData().blockingFirst();

        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "tts").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write("{\"text\":\"你好，欢迎使用变声器\",\"voiceType\":\"BV001_streaming\"}"
                .getBytes(StandardCharsets.UTF_8));
        byte[] sent = http.getInputStream().readAllBytes();
        // More than 3200 bytes, so the comparison is not made on an empty or near-empty reply.
        assertTrue(sent.length > 3200);
        assertArrayEquals(sent, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void emptyTextFailsWithTheServiceMessage() throws Exception {
        TestObserver<String> observer = new TtsTask("", "BV001_streaming").fetchData().test();

        // await waits for the stream to end; there must be no path and the error message must
        // equal the service's text.
        observer.await().assertNoValues().assertError(e -> "text is empty".equals(e.getMessage()));
    }
}
