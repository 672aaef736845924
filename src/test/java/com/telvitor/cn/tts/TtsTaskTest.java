package com.telvitor.cn.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.BackendServer;

/**
 * TtsTask against the backend stand-in's text-to-speech service: the audio lands in a WAV file
 * whose path is emitted, and a refusal reaches the subscriber with the service's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TtsTaskTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("app.ttsUrl", server.baseUrl() + "tts");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.ttsUrl");
        server.stop();
    }

    @Test
    public void textIsWrittenToAPlayableWavFile() throws Exception {
        String path = new TtsTask("你好，欢迎使用变声器", "BV001_streaming").fetchData().blockingFirst();

        File file = new File(path);
        assertTrue(path, file.isFile());
        try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
            AudioFormat format = in.getFormat();
            assertEquals(16000f, format.getSampleRate(), 0f);
            assertEquals(16, format.getSampleSizeInBits());
            assertEquals(1, format.getChannels());
            assertTrue(in.getFrameLength() > 1600);
        }
    }

    @Test
    public void emptyTextFailsWithTheServiceMessage() throws Exception {
        TestObserver<String> observer = new TtsTask("", "BV001_streaming").fetchData().test();

        observer.await().assertNoValues().assertError(e -> "text is empty".equals(e.getMessage()));
    }
}
