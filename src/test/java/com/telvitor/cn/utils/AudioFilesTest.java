/*
 * Checks three parts of audio file handling. RecordDataThread appends queued byte chunks to a PCM
 * file, and PCMToWav wraps that data in a 44-byte 16 kHz mono 16-bit header. FileUtil decides the
 * paths: temporary files, saved voices and files cached from URLs all sit under the app's external
 * files dir, and deleteTemp clears only the temporary ones. Storage is marked mounted and the
 * utility library is initialised before each test so these paths resolve there.
 */
package com.telvitor.cn.utils;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** Recording to PCM, PCM to WAV, and where FileUtil puts the files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioFilesTest {
    /**
     * The external files dir root; the expected temp/ and cos/ paths are built from it.
     */
    private File files;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Utils.init(RuntimeEnvironment.getApplication());
        files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
    }

    @Test
    public void recordedChunksBecomeA16kMonoWav() throws Exception {
        File pcm = new File(FileUtil.INSTANCE.createTempAudioFile("r.pcm"));
        RecordDataThread thread = new RecordDataThread(pcm);
        thread.start();
        byte[] a = {1, 2, 3, 4}, b = {5, 6};
        // Two chunks, 4 and 2 bytes, are queued and processed in order, so the file should end up
        // holding bytes 1 to 6.
        thread.addTask(a);
        thread.processData();
        thread.addTask(b);
        thread.processData();
        // Writing happens on the recording thread, so the test polls for up to about 2 s (200 × 10
        // ms) until all 6 bytes are on disk.
        for (int i = 0; i < 200 && pcm.length() < 6; i++) Thread.sleep(10);

        // Given only a name, the WAV is placed in the temp folder.
        String wav = PCMToWav.pcmToWav(pcm.getPath(), "r.wav");
        assertEquals(new File(files, "temp/r.wav").getPath(), wav);
        byte[] w = Files.readAllBytes(new File(wav).toPath());
        ByteBuffer h = ByteBuffer.wrap(w).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(w, 0, 4, "US-ASCII"));
        // The RIFF size is 36 header bytes after this field plus the data: 36 + 6 = 42.
        assertEquals(36 + 6, h.getInt(4));
        assertEquals("WAVEfmt ", new String(w, 8, 8, "US-ASCII"));
        assertEquals(16, h.getInt(16));
        assertEquals(1, h.getShort(20));        // PCM
        assertEquals(1, h.getShort(22));        // channels
        assertEquals(16000, h.getInt(24));
        // Byte rate 16000 × 1 channel × 2 bytes = 32000, and block align 1 × 2 = 2.
        assertEquals(32000, h.getInt(28));      // byte rate
        assertEquals(2, h.getShort(32));        // block align
        assertEquals(16, h.getShort(34));       // bits
        assertEquals("data", new String(w, 36, 4, "US-ASCII"));
        assertEquals(6, h.getInt(40));
        // The PCM bytes follow the 44-byte header unchanged.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, Arrays.copyOfRange(w, 44, w.length));
    }

    @Test
    public void missingPcmGivesNoWav() {
        // A missing PCM file gives null instead of a WAV path.
        assertNull(PCMToWav.convertWaveFile(new File(files, "none.pcm").getPath(),
                new File(files, "none.wav").getPath(), 16000, 16, 2));
    }

    @Test
    public void deleteTempKeepsSavedVoicesAndDownloads() throws Exception {
        File temp = new File(FileUtil.getAudioFileNameByTask("t1", ".pcm"));
        File saved = new File(FileUtil.INSTANCE.createSaveVoiceFile("v.wav"));
        String url = "http://127.0.0.1:8080/cos/bucket/biansheng/v.wav";
        // The cache path drops scheme, host and port and keeps the URL path, so
        // "/cos/bucket/biansheng/v.wav" maps under the files dir.
        File cached = new File(FileUtil.getLocalFilePathByUrl(url));
        assertEquals(new File(files, "temp/t1.pcm"), temp);
        assertEquals(new File(files, "cos/bucket/biansheng/v.wav"), cached);
        assertEquals(cached.getPath(), FileUtil.getLocalFilePathByUrl(url));
        // The same URL always maps to the same path, and a different file name to a different one.
        assertNotEquals(cached.getPath(), FileUtil.getLocalFilePathByUrl(url.replace("v.wav", "w.wav")));
        cached.getParentFile().mkdirs();
        for (File f : new File[]{temp, saved, cached}) assertTrue(f.createNewFile());

        // Only the temp folder is cleared; saved voices and cached downloads stay.
        FileUtil.INSTANCE.deleteTemp();
        assertFalse(temp.exists());
        assertTrue(saved.exists());
        assertTrue(cached.exists());
    }
}
