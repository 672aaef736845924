/*
 * Drives the collected tab of the my-voices page under Robolectric against the test backend
 * server. Each test logs in its own phone number, collects sounds the way the home list does
 * through MyVoices.collect, opens the home screen on tab 1 and reads the fragment's RecyclerView.
 * The tests cover row text, playback, uncollecting after a confirmation dialog, sharing through
 * the FileProvider, reloading and paging, and the no-data view when logged out. The server State
 * is fetched once, and every read of it holds its monitor. MyVoices.setUp and tearDown run around
 * every test to reset the static reload flags and FileProvider's root cache.
 */
package com.telvitor.cn.page.myvoice;

import static com.telvitor.cn.TestBackend.login;
import static com.telvitor.cn.page.myvoice.MyVoices.collect;
import static com.telvitor.cn.page.myvoice.MyVoices.held;
import static com.telvitor.cn.page.myvoice.MyVoices.open;
import static com.telvitor.cn.page.myvoice.MyVoices.page;
import static com.telvitor.cn.page.myvoice.MyVoices.playing;
import static com.telvitor.cn.page.myvoice.MyVoices.restAtEnd;
import static com.telvitor.cn.page.myvoice.MyVoices.row;
import static com.telvitor.cn.page.myvoice.MyVoices.rows;
import static com.telvitor.cn.page.myvoice.MyVoices.showTab;
import static com.telvitor.cn.page.myvoice.MyVoices.tap;
import static com.telvitor.cn.page.myvoice.MyVoices.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.utils.AccountUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.State;

/** The collected sounds (the second tab of "my voices") against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectedVoiceTest {

    /**
     * Server state read by the marks and listCalls helpers.
     */
    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.server().state();
    }

    @Before
    public void setUp() {
        MyVoices.setUp();
    }

    @After
    public void tearDown() {
        MyVoices.tearDown();
    }

    @Test
    public void theCollectedSoundsShowOnTheSecondTab() throws Exception {
        login("13600000001");
        // One collected sound, so the first load returns exactly one row.
        collect(2);
        View page = page(open(1), CollectedVoiceFragment.class);
        // rows waits until both the adapter count and the laid-out children reach 1, so row 0
        // already has a view holder to read.
        View row = row(rows(page, 1), 0);

        assertEquals("热门", text(row, R.id.tv_name));
        assertEquals("老铁双击六六六", text(row, R.id.tv_time));
        assertEquals("00:03", text(row, R.id.duration));
        // Collected rows have no edit action, and its icon keeps its space: it is INVISIBLE, not
        // GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void playDownloadsTheSoundFromTheServer() throws Exception {
        login("13600000002");
        collect(3);
        RecyclerView list = rows(page(open(1), CollectedVoiceFragment.class), 1);

        row(list, 0).findViewById(R.id.iv_play).performClick();
        // The wait ends when row 0 shows the pause icon, and by then sound 3 must have been
        // downloaded as 3.wav into the external app files directory.
        TestBackend.idleUntil(() -> playing(row(list, 0)));
        assertTrue(isWav(new File(PathUtils.getExternalAppFilesPath(), "3.wav")));
    }

    @Test
    public void uncollectAsksFirstThenRemovesTheSound() throws Exception {
        login("13600000003");
        collect(2);
        View page = page(open(1), CollectedVoiceFragment.class);
        RecyclerView list = rows(page, 1);

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // Cancel first: the count staying at 1 shows that opening the dialog alone removes
        // nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits until the confirmed removal has emptied the list.
        rows(page, 0);

        // The mark must be gone on the server too, not only from the adapter.
        assertTrue(marks("13600000003").isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void shareSendsTheDownloadedSound() throws Exception {
        login("13600000004");
        collect(2);
        RecyclerView list = rows(page(open(1), CollectedVoiceFragment.class), 1);

        row(list, 0).findViewById(R.id.iv_share).performClick();
        // The started intent carries the real ACTION_SEND intent as its EXTRA_INTENT, the shape
        // Intent.createChooser produces.
        Intent send = TestBackend.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The sound is shared through the app's FileProvider authority, which is why
        // FileProvider's root cache is cleared between tests.
        assertEquals("com.telvitor.cn.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/2.wav"));
        assertTrue(isWav(new File(PathUtils.getExternalAppFilesPath(), "2.wav")));
    }

    @Test
    public void aNewCollectReloadsTheTabFromItsFirstPageAndItsEndAppendsTheNext() throws Exception {
        login("13600000005");
        // Sounds 4 to 23 plus sound 2 make 21 marks. The first page holds 20 rows, so one is left
        // for the next page.
        for (int id = 4; id <= 23; id++) collect(id);
        collect(2);
        HomeActivity home = open(1);
        View page = page(home, CollectedVoiceFragment.class);
        held(page, 20);

        // A 22nd mark. After the reload the first page still holds 20 rows, and 2 are left for
        // page two.
        collect(3);
        showTab(home, 0);
        showTab(home, 1);   // shown again: the tab reloads
        // This uses held, not rows, because after the reload 20 rows are held but fewer may be
        // laid out. The next line waits until position 1 has a holder before it is read.
        RecyclerView list = held(page, 20);
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);

        // Newest first: sound 3, collected last, leads, and sound 2 follows.
        assertEquals("今天天气真不错", text(row(list, 0), R.id.tv_time));
        assertEquals("老铁双击六六六", text(row(list, 1), R.id.tv_time));
        // The tab must have cleared the static reload signal once it reloaded.
        assertFalse(MyApplication.isCollectVoice);
        // Coming to rest on the last row asks for page two, which appends the remaining 2 of 22.
        restAtEnd(list);
        held(page, 22);
    }

    @Test
    public void loggedOutOrWithNothingCollectedTheTabShowsItsNoDataView() throws Exception {
        int before = listCalls();
        View page = page(open(1), CollectedVoiceFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
        // While logged out, the no-data view appears without any list request reaching the server.
        assertEquals(before, listCalls());

        login("13600000006");
        page = page(open(1), CollectedVoiceFragment.class);
        // Once logged in, the tab must ask the server, so the test waits for that call before it
        // checks the empty result.
        TestBackend.idleUntil(() -> listCalls() > before);
        rows(page, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void afterALogoutBothTabsShowTheirNoDataViewAndNoDialogStaysOpen() throws Exception {
        login("13600000007");
        // One saved voice and one collected sound, so each tab starts with one row.
        MyVoices.save("登出前", MyVoices.audio("logout"));
        collect(2);
        HomeActivity home = open(1);
        View saved = page(home, ChangedVoiceFragment.class), collected = page(home, CollectedVoiceFragment.class);
        rows(saved, 1);
        rows(collected, 1);

        collect(3);   // the collected tab is to reload
        // Logging out happens on the mine tab. The test waits until AccountUtil reports logged
        // out, then returns to my voices.
        tap(home.findViewById(R.id.action_mine));
        home.findViewById(R.id.rl_logout).performClick();
        TestBackend.idleUntil(() -> !AccountUtil.isLogin());
        tap(home.findViewById(R.id.action_my_voice));

        rows(saved, 0);
        rows(collected, 0);
        assertEquals(View.VISIBLE, saved.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.VISIBLE, collected.findViewById(R.id.ll_no_data).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the loading dialog
    }

    /**
     * A file counts as a WAV when it is longer than the 44-byte header and its first four ASCII
     * bytes read RIFF.
     */
    private static boolean isWav(File file) throws Exception {
        byte[] b = Files.readAllBytes(file.toPath());
        return b.length > 44 && new String(Arrays.copyOf(b, 4), StandardCharsets.US_ASCII).equals("RIFF");
    }

    /**
     * A copy of this user's entry in state.marks, taken under the lock so the assertion sees a
     * fixed snapshot. A user without marks gives an empty map.
     */
    private static Map<Long, Long> marks(String phone) {
        synchronized (state) {
            return Map.copyOf(state.marks.getOrDefault(state.userByPhone(phone).id, Map.of()));
        }
    }

    /**
     * Counts the collected-list requests the server has logged, which shows whether the tab
     * contacted it.
     */
    private static int listCalls() {
        synchronized (state) {
            return (int) state.calls.stream().filter("/apps/change/voice/mark/sounds/list"::equals).count();
        }
    }
}
