/*
 * Exercises the text-to-voice screen reached from the dub tab under Robolectric, against the test
 * backend server. open logs in through DubTab, taps the text-change entry, checks the started
 * intent and builds the activity from it. It keeps the controller in a static field so a test can
 * drive the activity's lifecycle. Tests type text, pick a voice in the grid, then watch the newest
 * shadow MediaPlayer, the server's log of audit calls, toasts, popups, dialogs, preferences, and
 * the server's saved voices and uploaded objects. The player hooks installed before each test
 * record each new player and give every source a one-second length.
 */
package com.telvitor.cn.page.textchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PathUtils;
import com.telvitor.cn.DubTab;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.utils.SharedPreferencesUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.server.BackendServer;
import stub.server.State;

/** Text to voice, opened from the dub tab: the audit, a TTS voice, an AI-dubbing speaker, send and save. */
@RunWith(RobolectricTestRunner.class)
public class TextChangeActivityTest {

    private static BackendServer server;
    /**
     * The shadow of the most recently created MediaPlayer. It stays null until the screen creates
     * one, which lets a test assert that nothing was played.
     */
    private ShadowMediaPlayer player;
    /**
     * Kept so a test can pause, stop and destroy the screen that open built.
     */
    private static ActivityController<TextChangeActivity> screenController;

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.server();
    }

    @Before
    public void mediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each newly created player replaces the one recorded by the hook, so the assertions see
        // the newest.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    }

    private static TextChangeActivity open(String phone) throws Exception {
        HomeActivity home = DubTab.open(server, phone);
        DubTab.tap(home, R.id.rl_text_change);
        Intent next = TestBackend.nextStarted();
        assertEquals(TextChangeActivity.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume with the intent the dub tab started, so the screen
        // receives the same extras.
        screenController = Robolectric.buildActivity(TextChangeActivity.class, next).setup();
        return screenController.get();
    }

    /** Taps the voice at position in the grid (the TTS voices first, then the AI-dubbing speakers). */
    private static void pick(TextChangeActivity screen, int position) {
        DubTab.row(screen.findViewById(R.id.rv_character), position).findViewById(R.id.ll_bg).performClick();
    }

    /**
     * Counts the text-audit requests in the server's call log. Tests compare against a count taken
     * first, so earlier calls do not matter.
     */
    private static int auditCalls() {
        return (int) DubTab.calls(server).stream().filter("/basic/auditText"::equals).count();
    }

    @Test
    public void aTextIsAuditedOnceVoicedByTtsAndByAnAiSpeakerAndSentAndClosingGivesUpTheFocus() throws Exception {
        TextChangeActivity screen = open("13800138001");
        ((EditText) screen.findViewById(R.id.edt_text)).setText("你好世界");
        // The counter shows the typed length over the maximum: four characters give 4/120.
        assertEquals("4/120", ((TextView) screen.findViewById(R.id.tv_number)).getText().toString());
        int audits = auditCalls();

        pick(screen, 0);
        // Picking the first TTS voice audits the text once, writes the synthesized WAV and starts
        // playing that file.
        DubTab.advanceUntil(() -> player != null && player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(audits + 1, auditCalls());
        File wav = ttsWav();
        assertEquals(DataSource.toDataSource(wav.getAbsolutePath()), player.getDataSource());
        assertEquals("RIFF", new String(Files.readAllBytes(wav.toPath()), 0, 4, "US-ASCII"));

        RecyclerView grid = screen.findViewById(R.id.rv_character);
        // The last grid position is an AI-dubbing speaker.
        pick(screen, grid.getAdapter().getItemCount() - 1);
        screen.findViewById(R.id.ll_send).performClick();
        DubTab.advanceUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Sending with the second voice must reuse the earlier audit, so the count stays at audits
        // + 1.
        assertEquals(audits + 1, auditCalls());
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());

        share.getContentView().findViewById(R.id.ll_wechat).performClick();
        // Confirming the share dialog records one use under CHANGE_COUNT in the preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, SharedPreferencesUtils.getParam("CHANGE_COUNT", 0));

        // The shadow is taken before destroy. After destroy, the listener abandoned must be the
        // same one the screen requested focus with.
        ShadowAudioManager audio = shadowOf(screen.getSystemService(AudioManager.class));
        screenController.pause().stop().destroy();
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void anEmptyTextARefusedWordNoVoiceAndANonVipSaveAreTurnedAway() throws Exception {
        TextChangeActivity screen = open("13800138002");
        pick(screen, 0);
        // With no text, picking a voice only shows a toast.
        assertEquals("请输入要变声的文本", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.ll_send).performClick();
        assertEquals("请先选择一个变声", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_text)).setText("一起去赌 博吧");
        // The refused word is typed with a space inside it, yet the expected toast names it
        // without the space.
        pick(screen, 0);
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("违规词"));
        assertEquals("内容含有违规词“赌博”，请修改后重试", ShadowToast.getTextOfLatestToast());
        // The refused audit means no player was ever created.
        assertNull(player);

        screen.findViewById(R.id.ll_save).performClick();
        // A non-member's save opens VipActivity instead of uploading.
        assertEquals(VipActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aVipSavesTheVoicedTextToTheServer() throws Exception {
        TextChangeActivity screen = open("13800138003");
        // a member: only a test may mark one paid
        JSONObject info = JSON.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString());
        // The stored login JSON gets memberStatusStr changed, so the screen treats the user as a
        // member.
        SharedPreferencesUtils.setParam("LoginInfo", info.fluentPut("memberStatusStr", "已开通").toJSONString());
        ((EditText) screen.findViewById(R.id.edt_text)).setText("保存这段配音");
        pick(screen, 0);
        DubTab.advanceUntil(() -> player != null && player.getState() == ShadowMediaPlayer.State.STARTED);

        screen.findViewById(R.id.ll_save).performClick();
        TestBackend.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        byte[] uploaded;
        State.Voice saved;
        // The newest saved voice and the object behind its URL, found by stripping baseUrl plus
        // cos/ from the URL. Both are read under the state lock.
        synchronized (server.state()) {
            saved = server.state().voices.get(server.state().voices.size() - 1);
            uploaded = server.state().objects.get(saved.url.substring((server.baseUrl() + "cos/").length()));
        }
        assertEquals(server.state().userByPhone("13800138003").id, saved.userId);
        assertEquals("通用女声", saved.soundName);
        // The upload must be byte for byte the WAV that was synthesized into temp.
        assertArrayEquals(Files.readAllBytes(ttsWav().toPath()), uploaded);
    }

    /** The one WAV that TtsTask wrote to the temp directory. */
    private static File ttsWav() {
        // Lists the .wav files in temp under the external app files path. The assertion fails on
        // none or on several.
        File[] wavs = new File(PathUtils.getExternalAppFilesPath(), "temp").listFiles((d, n) -> n.endsWith(".wav"));
        assertEquals(1, wavs.length);
        return wavs[0];
    }
}
