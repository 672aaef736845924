/*
 * Drives VoiceChangeActivity under Robolectric against a local test backend. Each test writes a
 * synthetic tone recording and opens the screen with the text, path and isNeedAudit extras. It
 * waits until the voice grid is filled, then clicks rows and buttons and checks toasts, dialogs,
 * playback, written files and the backend's recorded State. The helpers open and start wait for
 * the grid, row scrolls a position into view so a holder exists, and share walks through the send
 * popup and tip dialog. The FmodSound engine is one shared singleton, so each test stops it first.
 */
package com.telvitor.cn.page.voicechange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.adapter.CharacterAdapter;
import com.telvitor.cn.db.sql.CustomChangeSQL;
import com.telvitor.cn.entity.ChangeSettingEntity;
import com.telvitor.cn.entity.CustomChange;
import com.telvitor.cn.fmod.FmodSound;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.page.voicechange.viewmodel.VoiceChangeViewModel;
import com.telvitor.cn.page.vip.viewmodel.OrderNetRepository;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.FileUtil;
import com.telvitor.cn.utils.HandlerUtils;
import com.telvitor.cn.utils.PCMToWav;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.viewmodel.LoginNetRepository;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** The voice-change screen (VoiceChangeActivity + CommonChangeFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceChangeScreenTest {

    /**
     * The synthetic recording is 16000 Hz for 3 s, so 48000 frames or 96000 bytes of 16-bit mono;
     * the send test derives its expected WAV length from these two values.
     */
    private static final int RATE = 16000, SECONDS = 3;
    /**
     * Backend state fetched once for the class; reads of its voices, objects and orders lists are
     * done inside synchronized (state).
     */
    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.server().state();
    }

    @Before
    public void silence() {
        FmodSound.INSTANCE.stopPlay();   // the engine is one per JVM: no preview left from an earlier test
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the app's files go to its files dir
    }

    @Test
    public void theGridListsTheVoicesInOrderAndATapPreviewsTheEffect() throws Exception {
        VoiceChangeActivity activity = open("你好", recording("rec.wav"), false);
        List<String> names = names(activity);
        assertEquals("原声", names.get(0));
        assertEquals("通用女声", names.get(1));                  // with text: the 22 TTS voices,
        // Position 0 is the original voice, so with text positions 1 to 22 hold the 22 TTS voices,
        // which have type 2.
        assertEquals(2, entry(activity, 22).getType());
        int firstPreset = names.indexOf("萌妹");
        // Position 23 starts the type-1 speakers, which run up to the row just before the first
        // preset.
        assertEquals(1, entry(activity, 23).getType());          // then the AI-dubbing speakers,
        assertEquals(1, entry(activity, firstPreset - 1).getType());
        // Exactly 14 presets follow the speakers; if firstPreset were 40, the list would hold 54
        // entries.
        assertEquals(firstPreset + 14, names.size());            // then the 14 other presets

        int uncle = names.indexOf("大叔");
        tap(activity, uncle, R.id.ll_bg);
        // Preview playback starts asynchronously, so the test polls the engine until it reports
        // playing.
        TestBackend.idleUntil(FmodSound.INSTANCE::isPlaying);
        // The tapped row's label turns blue while the unselected first row stays black.
        assertEquals(activity.getColor(R.color.text_blue), ((TextView) row(activity, uncle).findViewById(R.id.tv_text)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.text_black), ((TextView) row(activity, 0).findViewById(R.id.tv_text)).getCurrentTextColor());
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsOneVoiceGrid() throws Exception {
        ActivityController<VoiceChangeActivity> screen = start("", recording("rec.wav"), false);
        // After recreation, the grid must reload and the manager must hold one fragment, not a
        // second copy added by onCreate.
        screen.recreate();
        TestBackend.idleUntil(() -> !names(screen.get()).isEmpty());
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aTtsVoiceFetchedAfterTheScreenClosedIsDropped() throws Exception {
        VoiceChangeActivity activity = open("你好", recording("rec.wav"), false);
        row(activity, 1).findViewById(R.id.ll_bg).performClick();   // 通用女声, fetched from the TTS service
        // The fragment is removed before the TTS answer arrives.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        // Idling the main looper 50 times with 30 ms sleeps (about 1.5 s) gives the late response
        // time to be delivered; no toast afterwards shows the callback did nothing.
        for (int i = 0; i < 50; i++) {   // the time the service takes to answer
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomEffectIsTriedSavedShownAgainAndDeletedAfterConfirming() throws Exception {
        String path = recording("rec.wav");
        VoiceChangeActivity activity = open("", path, false);
        activity.findViewById(R.id.ll_custom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((BubbleSeekBar) dialog.findViewById(R.id.sb_1)).setProgress(150);   // speed 2.0
        // Trying the dialog's settings must start the engine without saving anything.
        dialog.findViewById(R.id.ll_try).performClick();
        TestBackend.idleUntil(FmodSound.INSTANCE::isPlaying);

        // Saving with an empty name is refused with a toast and leaves the dialog open.
        dialog.findViewById(R.id.ll_save).performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("快嘴");
        dialog.findViewById(R.id.ll_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // A successful save closes the dialog and adds the new entry to the open grid.
        TestBackend.idleUntil(() -> names(activity).contains("快嘴"));

        // A second screen loads custom effects from the database, so finding the entry there
        // proves it was stored.
        VoiceChangeActivity again = open("", path, false);
        TestBackend.idleUntil(() -> names(again).contains("快嘴"));
        int at = names(again).indexOf("快嘴");
        // The stored tempo must come back as the 2.0 set on the seek bar, within 0.01.
        assertEquals(2.0f, entry(again, at).getTempo(), 0.01f);
        tap(again, at, R.id.iv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The grid drops the entry as soon as the confirm is clicked, while the database delete
        // runs on the app's worker.
        assertFalse(names(again).contains("快嘴"));
        CompletableFuture<List<CustomChange>> left = new CompletableFuture<>();
        // the app's worker runs in order: this read follows the delete
        HandlerUtils.postWorkMessage(() -> left.complete(CustomChangeSQL.getCustomChanges(again)));
        // get blocks until the queued read has run, after the delete.
        assertTrue(left.get().isEmpty());
    }

    @Test
    public void saveRendersUploadsAndAddsTheVoiceToMyVoices() throws Exception {
        // Saving is only allowed for a member, so the test logs in and pays first.
        loginAsVip("13100131001");
        VoiceChangeActivity activity = open("", recording("rec.wav"), false);
        int uncle = names(activity).indexOf("大叔");
        tap(activity, uncle, R.id.ll_bg);
        activity.findViewById(R.id.ll_save).performClick();
        TestBackend.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        State.Voice voice;
        byte[] uploaded;
        synchronized (state) {
            // The newest voice record is the one this save created; its url holds "/cos/" followed
            // by the object key, and +5 skips those five characters, e.g.
            // ".../cos/bucket/biansheng/a.wav" gives "bucket/biansheng/a.wav".
            voice = state.voices.get(state.voices.size() - 1);
            uploaded = state.objects.get(voice.url.substring(voice.url.indexOf("/cos/") + 5));
        }
        assertEquals("大叔", voice.soundName);
        assertEquals(state.userByPhone("13100131001").id, voice.userId);
        assertTrue(voice.url.contains("biansheng/"));
        // The uploaded object must be byte-for-byte the newest file written to the save folder.
        assertTrue(Arrays.equals(Files.readAllBytes(newestSaved().toPath()), uploaded));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the loading dialog
    }

    @Test
    public void sendWritesTheChangedWavAndCountsTheFreeSendsAndLeavingGivesUpTheFocus() throws Exception {
        ActivityController<VoiceChangeActivity> screen = start("", recording("rec.wav"), false);
        VoiceChangeActivity activity = screen.get();
        // The slow effect plays at speed 0.6, which the WAV length check below relies on.
        int slow = names(activity).indexOf("变慢");
        tap(activity, slow, R.id.ll_bg);
        share(activity);
        // CHANGE_COUNT counts completed sends in shared preferences.
        assertEquals(1, SharedPreferencesUtils.getParam("CHANGE_COUNT", 0));

        // the written WAV: same format, the frames of the input played at speed 0.6
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(newestSaved().toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // In the 44-byte header, offset 22 holds the channels, 24 the sample rate and 40 the data
        // size in bytes; halving the size gives frames, e.g. 48000 / 0.6 = 80000 frames, or 160000
        // bytes.
        assertEquals(1, wav.getShort(22));
        assertEquals(RATE, wav.getInt(24));
        assertEquals(Math.round(RATE * SECONDS / 0.6), wav.getInt(40) / 2);
        // The file is exactly the 44-byte header plus the data chunk.
        assertEquals(wav.capacity() - 44, wav.getInt(40));

        share(activity);
        assertEquals(2, SharedPreferencesUtils.getParam("CHANGE_COUNT", 0));
        tap(activity, slow, R.id.ll_bg);   // the same effect again: its preview plays the source, so a send renders anew
        // Clearing the save folder makes the next send's file countable.
        for (File f : saved()) assertTrue(f.delete());
        share(activity);
        // The third send still renders exactly one file.
        assertEquals(1, saved().length);
        // With two free sends used, the send opens VipActivity instead of sharing, and the count
        // stays at 2.
        assertEquals(VipActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        assertEquals(2, SharedPreferencesUtils.getParam("CHANGE_COUNT", 0));

        // The shadow is taken before destroy so the focus calls made while leaving are still
        // recorded on it.
        ShadowAudioManager audio = shadowOf(activity.getSystemService(AudioManager.class));
        screen.pause().stop().destroy();
        // The listener given up on leaving must be the same one that requested focus.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void aPickedFileIsAuditedAndARefusedOneClosesTheScreen() throws Exception {
        loginAsVip("13100131002");
        // isNeedAudit true makes the screen send the picked file for audit.
        VoiceChangeActivity passed = open("", recording("picked.wav"), true);
        Fragment screen = passed.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The provider scoped to the fragment returns the view model instance the fragment itself
        // uses.
        VoiceChangeViewModel model = new ViewModelProvider(screen).get(VoiceChangeViewModel.class);
        // The audio flag stays null until the audit answer arrives.
        TestBackend.idleUntil(() -> model.getAudioFlag().getValue() != null);
        assertTrue(model.getAudioFlag().getValue());
        assertFalse(passed.isFinishing());

        File fake = new File(FileUtil.INSTANCE.createTempAudioFile("song.mp3"));
        // Text bytes under an .mp3 name, so the audit refuses the file.
        Files.write(fake.toPath(), "not a sound".getBytes());
        VoiceChangeActivity refused = open("", fake.getPath(), true);
        TestBackend.idleUntil(refused::isFinishing);
        // The refusal toast is the latest one, and the invalid-audio toast was shown before it.
        assertEquals("音频审核不通过,返回", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("文件不是有效的音频"));
    }

    @Test
    public void saveAndSendRefuseWithoutASelectionASaveNeedsVipAndAFileTheEngineCannotReadFails() throws Exception {
        File notWav = new File(FileUtil.INSTANCE.createTempAudioFile("broken.wav"));
        // A .wav name holding text, which the engine cannot decode.
        Files.write(notWav.toPath(), "not a wav".getBytes());
        VoiceChangeActivity activity = open("", notWav.getPath(), false);
        // Without a selected effect, both send and save show the same refusal toast.
        activity.findViewById(R.id.ll_send).performClick();
        assertEquals("请先选择一个变声", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_save).performClick();
        assertEquals("请先选择一个变声", ShadowToast.getTextOfLatestToast());

        tap(activity, names(activity).indexOf("大叔"), R.id.ll_bg);
        activity.findViewById(R.id.ll_save).performClick();   // not a member
        assertEquals(VipActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());

        loginAsVip("13100131003");
        // The voice count is recorded so a failed save can be shown to register nothing on the
        // backend.
        int voices = state.voices.size();
        activity.findViewById(R.id.ll_save).performClick();
        TestBackend.idleUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the loading dialog is closed and the engine is not left playing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(FmodSound.INSTANCE.isPlaying());
        assertEquals(voices, state.voices.size());
    }

    // ------------------------------------------------------------------------------------------

    /** A 3 s, 16 kHz mono 16-bit WAV of a 440 Hz tone in the app's temp folder, as a recording. */
    private static String recording(String name) throws IOException {
        // The tone is written as raw PCM first, then converted to WAV.
        File pcm = new File(FileUtil.INSTANCE.createTempAudioFile(name + ".pcm"));
        // Two bytes per 16-bit sample, in little-endian order as WAV needs.
        ByteBuffer b = ByteBuffer.allocate(RATE * SECONDS * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Amplitude 8000 stays well inside the 16-bit range; sample i falls at time i / RATE
        // seconds.
        for (int i = 0; i < RATE * SECONDS; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(b.array());
        }
        // The returned WAV path is what the screen receives as its path extra.
        return PCMToWav.convertWaveFile(pcm.getPath(), FileUtil.INSTANCE.createTempAudioFile(name), RATE, 16, 2);
    }

    private static VoiceChangeActivity open(String text, String path, boolean isNeedAudit) throws Exception {
        return start(text, path, isNeedAudit).get();
    }

    private static ActivityController<VoiceChangeActivity> start(String text, String path, boolean isNeedAudit) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceChangeActivity.class)
                .putExtra("text", text).putExtra("path", path).putExtra("isNeedAudit", isNeedAudit);
        ActivityController<VoiceChangeActivity> screen = Robolectric.buildActivity(VoiceChangeActivity.class, intent).setup();
        // The voice list loads asynchronously, so every opened screen waits for a non-empty grid
        // before tests use it.
        TestBackend.idleUntil(() -> !names(screen.get()).isEmpty());
        return screen;
    }

    private static CharacterAdapter adapter(VoiceChangeActivity activity) {
        return (CharacterAdapter) ((RecyclerView) activity.findViewById(R.id.rv_character)).getAdapter();
    }

    private static ChangeSettingEntity entry(VoiceChangeActivity activity, int position) {
        // Reads the adapter's backing list directly, so positions match the grid's adapter
        // positions.
        return adapter(activity).getmTList().get(position);
    }

    private static List<String> names(VoiceChangeActivity activity) {
        List<String> names = new ArrayList<>();
        for (ChangeSettingEntity e : adapter(activity).getmTList()) names.add(e.getName());
        return names;
    }

    /** The grid's row at position, scrolled into view. */
    private static View row(VoiceChangeActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_character);
        // A row off screen has no view holder until it is scrolled in and the looper idles for
        // layout, so this avoids a null holder.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void tap(VoiceChangeActivity activity, int position, int viewId) {
        row(activity, position).findViewById(viewId).performClick();
        // Idling lets work posted by the click handler run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Send, then WeChat in the share popup, then confirm the share tip. */
    private static void share(VoiceChangeActivity activity) throws Exception {
        activity.findViewById(R.id.ll_send).performClick();
        // A one-element array lets the polling lambda store the popup it found.
        PopupWindow[] popup = new PopupWindow[1];
        TestBackend.idleUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        popup[0].getContentView().findViewById(R.id.ll_wechat).performClick();
        // Picking a share target must dismiss the popup before the tip dialog is confirmed.
        assertFalse(popup[0].isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File newestSaved() {
        File[] saved = saved();
        // Picks the file with the latest modification time; on ties the earlier one in the listing
        // wins, and an empty folder would fail on saved[0].
        File newest = saved[0];
        for (File f : saved) if (f.lastModified() > newest.lastModified()) newest = f;
        return newest;
    }

    private static File[] saved() {
        // A save path is created only to find the save folder, whose files are then listed.
        File[] saved = new File(FileUtil.INSTANCE.createSaveVoiceFile("x")).getParentFile().listFiles();
        assertNotNull(saved);
        return saved;
    }

    /** Logs in through the app, then pays an order in the server's state (the test-only mark) and reloads the user. */
    private static void loginAsVip(String phone) throws Exception {
        TestBackend.login(phone);
        OrderNetRepository orders = new OrderNetRepository();
        // Creates a real pre-order for product "104" through the app's repository.
        orders.createPreOrder("104");
        TestBackend.idleUntil(() -> orders.createPreOrderData.getValue() != null);
        synchronized (state) {
            // The order is marked paid directly in the backend state under its lock.
            state.orders.get(orders.createPreOrderData.getValue().getJSONObject("data").getString("orderNo")).paid = true;
        }
        // Reloads the user so the stored login info picks up the membership, then waits for isVip.
        new LoginNetRepository().getUserInfo();
        TestBackend.idleUntil(AccountUtil::isVip);
    }
}
