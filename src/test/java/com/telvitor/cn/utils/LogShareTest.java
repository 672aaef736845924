/*
 * Writes two entries to the LoganUtil log, checks that its file keeps them in order with level
 * letters, then shares it. The share sends an ACTION_SEND wrapped in a chooser, with the file
 * passed as a FileProvider content URI. The same provider authority is also checked for a saved
 * voice file, whose save folder maps under the provider's audio path.
 */
package com.telvitor.cn.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The persistent log and its sharing through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogShareTest {

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logIsKeptAndShared() throws Exception {
        LoganUtil.info("first");
        LoganUtil.error("second");
        File log = LoganUtil.logFile();
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text, text.matches("(?s).* I first\n.* E second\n"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoganUtil.shareLogFile(activity);
        // The chooser wraps the real send intent in EXTRA_INTENT, and the file URI travels in that
        // send intent's EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The log file is served under the provider's log path.
        assertEquals("content://com.telvitor.cn.fileprovider/log/app.log", uri.toString());
        // The same provider serves the audio files that IntentUtil.shareFile sends.
        String voice = FileUtil.INSTANCE.createSaveVoiceFile("v.wav");
        assertEquals("content://com.telvitor.cn.fileprovider/audio/save/v.wav",
                FileProvider.getUriForFile(activity, "com.telvitor.cn.fileprovider", new File(voice)).toString());
    }
}
