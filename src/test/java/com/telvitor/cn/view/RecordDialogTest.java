/*
 * Exercises the record dialog opened from the dub tab's voice-change button, together with
 * RecordService. The service holds the recording path and the recognizer text, and the recording
 * is written by a thread named RecordDataThread. Each test first writes a WAV tone and a
 * transcript into system properties with microphone() and then opens the dialog. It drives the
 * record, stop, listen, redo and confirm buttons, and polls toasts, view visibility and the live
 * thread list. The checks cover the order of the opening gates, the network and silence refusals,
 * the raw-to-WAV step on listening, and the recording ending with the service.
 */
package com.telvitor.cn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvitor.cn.DubTab;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.voicechange.VoiceChangeActivity;
import com.telvitor.cn.service.RecordService;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.server.BackendServer;

/** Recording with speech recognition from the dub tab's record button: RecordDialog and RecordService. */
@RunWith(RobolectricTestRunner.class)
public class RecordDialogTest {

    /**
     * Started once for the class; each test uses its own phone number.
     */
    private static BackendServer server;
    /**
     * The shadow of the most recently created MediaPlayer, set by the create listener; null until
     * the dialog plays something.
     */
    private ShadowMediaPlayer player;

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.server();
    }

    @Before
    public void mediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    }

    /**
     * What the recognizer stand-in hears: ms of a tone (16 kHz, 16-bit, mono WAV) and the
     * transcript; returns the size of its PCM.
     */
    private static int microphone(int ms, String transcript) throws IOException {
        // At 16 kHz there are 16 samples per ms: 3000 ms gives 48000 samples, 96000 PCM bytes and
        // a 96044-byte file.
        int samples = 16 * ms;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // Canonical 44-byte header: RIFF size is 36 plus the data length, PCM format 1, one
        // channel, 16000 Hz, byte rate 32000 (16000 × 2 bytes), block align 2, 16 bits per sample.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        // A 440 Hz sine at amplitude 8000, well inside the 16-bit range of ±32767.
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000)));
        }
        File file = File.createTempFile("microphone", ".wav");
        file.deleteOnExit();
        Files.write(file.toPath(), wav.array());
        // System properties outlive a test, so each call replaces what the previous call set.
        System.setProperty("app.asrAudio", file.getPath());
        System.setProperty("app.asrText", transcript);
        // Only the PCM length, without the 44-byte header, for comparing with what the recorder
        // writes.
        return 2 * samples;
    }

    private static RecordDialog openDialog(String phone) throws Exception {
        HomeActivity home = DubTab.open(server, phone);
        DubTab.tap(home, R.id.ll_voice_change);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecordDialog);
        assertTrue(dialog.isShowing());
        return (RecordDialog) dialog;
    }

    private static boolean shown(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean recorderRunning() {
        // Scans all threads for a live one named RecordDataThread; tests wait on this before
        // reading file sizes so that writing has ended.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("RecordDataThread") && t.isAlive());
    }

    @Test
    public void aTimedRecordingIsStoppedListenedToAndItsTextOpensTheVoiceChangeScreen() throws Exception {
        int pcm = microphone(3000, "今天天气很好");
        RecordDialog dialog = openDialog("13400134001");

        dialog.findViewById(R.id.iv_record).performClick();
        assertEquals("正在录音中，请勿退出", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dialog, R.id.rl_stop));
        TextView time = dialog.findViewById(R.id.tv_time);
        // Waits until the on-screen timer shows 1s, so the stop comes well before the 3 s tone
        // runs out.
        DubTab.advanceUntil(() -> time.getText().toString().equals("1s"));

        dialog.findViewById(R.id.iv_stop).performClick();
        assertEquals("录音完成", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dialog, R.id.rl_complete));
        String heard = RecordService.getInstance().getRecognizerText();
        // By the stop the recognizer may have given only part of the transcript, so any non-empty
        // prefix of it is accepted.
        assertTrue(heard, heard.length() > 0 && "今天天气很好".startsWith(heard));
        // the writing thread ends with the recording, having written all that was heard
        File recording = new File(RecordService.getInstance().getRecordFilePath());
        TestBackend.idleUntil(() -> !recorderRunning());
        long written = recording.length();
        // Writes come in 3200-byte blocks, 100 ms at 32000 bytes/s, and stopping early leaves
        // fewer bytes than the 96000 heard.
        assertTrue(written > 0 && written < pcm && written % 3200 == 0);

        dialog.findViewById(R.id.ll_listen).performClick();
        DubTab.advanceUntil(() -> player != null && player.getState() == ShadowMediaPlayer.State.STARTED);
        String wav = RecordService.getInstance().getRecordFilePath();
        assertEquals(DataSource.toDataSource(wav), player.getDataSource());
        // Listening turns the raw recording into a WAV at the same path as before plus a 44-byte
        // header in front, and deletes the raw file.
        assertEquals(44 + written, new File(wav).length());
        assertFalse(recording.exists());
        ShadowMediaPlayer first = player;
        dialog.findViewById(R.id.ll_listen).performClick();   // listening again plays that WAV as it is
        // Waits for a new player instance, not the first one, to start.
        DubTab.advanceUntil(() -> player != first && player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(wav, RecordService.getInstance().getRecordFilePath());
        // The second listen changes neither the path nor the length, so the header is not added
        // twice.
        assertEquals(44 + written, new File(wav).length());

        dialog.findViewById(R.id.ll_change_voice).performClick();
        Intent next = TestBackend.nextStarted();
        assertEquals(VoiceChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(heard, next.getStringExtra("text"));
        assertEquals(wav, next.getStringExtra("path"));
        // Recorded text reaches the next screen with the audit flag false, unlike local audio.
        assertFalse(next.getBooleanExtra("isNeedAudit", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theGatesComeInOrderAndSilenceARedoOrARefusedTextOpenNothing() throws Exception {
        // A home screen with nobody logged in: tapping the button opens no dialog.
        HomeActivity guest = DubTab.home(server);
        Dialog before = ShadowDialog.getLatestDialog();
        DubTab.tap(guest, R.id.ll_voice_change);
        assertSame(before, ShadowDialog.getLatestDialog());
        // Logged in but without DubTab.PERMISSIONS granted, the tap shows a TipDialog.
        TestBackend.login("13400134002");
        DubTab.tap(guest, R.id.ll_voice_change);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DubTab.PERMISSIONS);
        // With the permissions granted, this account next meets a RealNameDialog.
        DubTab.tap(guest, R.id.ll_voice_change);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealNameDialog);

        // A different account, one that openDialog brings all the way to the record dialog.
        RecordDialog dialog = openDialog("13400134003");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network, recording is refused with a toast and the dialog stays on its
        // record view; the saved network info is restored afterwards.
        network.setActiveNetworkInfo(null);
        dialog.findViewById(R.id.iv_record).performClick();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dialog, R.id.ll_record));
        assertFalse(shown(dialog, R.id.rl_stop));
        network.setActiveNetworkInfo(online);

        // 300 ms of tone with an empty transcript: the recording ends without a stop tap, shows a
        // no-speech toast and its file is removed.
        microphone(300, "");
        dialog.findViewById(R.id.iv_record).performClick();
        DubTab.advanceUntil(() -> "未检测到说话".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(RecordService.getInstance().getRecordFilePath()).exists());
        assertTrue(shown(dialog, R.id.ll_record));
        assertFalse(shown(dialog, R.id.rl_stop));

        // This short recording also completes without a stop tap; redo then deletes its file and
        // returns to the record view.
        microphone(300, "重新录一遍");
        dialog.findViewById(R.id.iv_record).performClick();
        DubTab.advanceUntil(() -> "录音完成".equals(ShadowToast.getTextOfLatestToast()));
        dialog.findViewById(R.id.ll_redo).performClick();
        assertFalse(new File(RecordService.getInstance().getRecordFilePath()).exists());
        assertTrue(shown(dialog, R.id.ll_record));
        assertFalse(shown(dialog, R.id.rl_complete));

        microphone(300, "我们去赌博");
        dialog.findViewById(R.id.iv_record).performClick();
        DubTab.advanceUntil(() -> "录音完成".equals(ShadowToast.getTextOfLatestToast()));
        // Drains the activities started so far, so the assertNull below sees only what the confirm
        // might start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started so far
        }
        dialog.findViewById(R.id.ll_change_voice).performClick();
        // The backend refuses this transcript: a toast with 违规词 appears, the dialog stays open and
        // no screen is started.
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("违规词"));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Waits until no writer thread is left running before the test ends.
        TestBackend.idleUntil(() -> !recorderRunning());
    }

    @Test
    public void aRecordingInProgressEndsWithTheService() throws Exception {
        // A 5000 ms tone, so the recording is still going when the service is destroyed.
        microphone(5000, "服务停了");
        RecordDialog dialog = openDialog("13400134004");
        dialog.findViewById(R.id.iv_record).performClick();
        TextView time = dialog.findViewById(R.id.tv_time);
        DubTab.advanceUntil(() -> time.getText().toString().equals("1s"));

        RecordService.getInstance().onDestroy();   // as the system ends the stopped service
        // Destroying the service must end the writer thread, and two more seconds of main-looper
        // time must leave the timer at 1s.
        TestBackend.idleUntil(() -> !recorderRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1s", time.getText().toString());
    }
}
