/*
 * Tests the first tab of the my-voices screen, the list of a user's saved voice changes, with the
 * MyVoices helpers. save adds a voice for the logged-in user and returns its URL, open and page
 * bring up the tab, and rows, row and held reach the list and its rows. Each test logs in its own
 * phone number, so its voices do not mix with those of other tests on the shared server.
 * MyVoices.setUp and tearDown run around every test. voices, calls and listCalls read the server's
 * State under its lock to confirm that a rename, delete or page load reached the server.
 */
package com.telvitor.cn.page.myvoice;

import static com.telvitor.cn.TestBackend.login;
import static com.telvitor.cn.page.myvoice.MyVoices.audio;
import static com.telvitor.cn.page.myvoice.MyVoices.held;
import static com.telvitor.cn.page.myvoice.MyVoices.open;
import static com.telvitor.cn.page.myvoice.MyVoices.page;
import static com.telvitor.cn.page.myvoice.MyVoices.restAtEnd;
import static com.telvitor.cn.page.myvoice.MyVoices.playing;
import static com.telvitor.cn.page.myvoice.MyVoices.row;
import static com.telvitor.cn.page.myvoice.MyVoices.rows;
import static com.telvitor.cn.page.myvoice.MyVoices.save;
import static com.telvitor.cn.page.myvoice.MyVoices.showTab;
import static com.telvitor.cn.page.myvoice.MyVoices.tab;
import static com.telvitor.cn.page.myvoice.MyVoices.tap;
import static com.telvitor.cn.page.myvoice.MyVoices.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.myvoice.viewmodel.MyVoiceViewModel;
import com.telvitor.cn.utils.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** The saved voices (the first tab of "my voices") against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangedVoiceTest {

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
    public void theSavedVoicesShowOnTheFirstTab() throws Exception {
        login("13700000001");
        save("海边的声音", audio("sea"));
        HomeActivity home = open(0);
        View page = page(home, ChangedVoiceFragment.class);
        View row = row(rows(page, 1), 0);

        SlidingTabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals("变声语音", tabs.getTitleView(0).getText().toString());
        assertEquals("收藏语音", tabs.getTitleView(1).getText().toString());
        assertEquals("海边的声音", text(row, R.id.tv_name));
        // The time is the moment of saving, so only its format is checked.
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("00:03", text(row, R.id.duration));
        // The no-data view stays hidden while the list has rows.
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void playDownloadsTheVoiceAndASecondTapStopsIt() throws Exception {
        login("13700000002");
        String url = save("播放", audio("play"));
        RecyclerView list = rows(page(open(0), ChangedVoiceFragment.class), 1);

        row(list, 0).findViewById(R.id.iv_play).performClick();
        // Waits until the row reports playing, which comes after the download.
        TestBackend.idleUntil(() -> playing(row(list, 0)));
        // The downloaded copy holds exactly the bytes that were saved.
        assertArrayEquals(audio("play"), Files.readAllBytes(new File(FileUtil.getLocalFilePathByUrl(url)).toPath()));

        row(list, 0).findViewById(R.id.iv_play).performClick();
        // Draining the looper lets the stop take effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(playing(row(list, 0)));
    }

    @Test
    public void renameStoresTheNewName() throws Exception {
        login("13700000003");
        save("旧名字", audio("rename"));
        RecyclerView list = rows(page(open(0), ChangedVoiceFragment.class), 1);

        row(list, 0).findViewById(R.id.iv_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_content)).setText("新名字");
        rename.findViewById(R.id.tv_confirm).performClick();
        // The dialog closes once the server has accepted the new name.
        TestBackend.idleUntil(() -> !rename.isShowing());

        assertEquals("新名字", text(row(list, 0), R.id.tv_name));
        // The server's record carries the new name too.
        assertEquals("新名字", voices("13700000003").get(0).soundName);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheVoice() throws Exception {
        login("13700000004");
        save("删掉", audio("delete"));
        View page = page(open(0), ChangedVoiceFragment.class);
        RecyclerView list = rows(page, 1);

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // Cancelling the confirm dialog keeps the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits until the list has no rows left.
        rows(page, 0);

        assertTrue(voices("13700000004").isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void shareSendsTheDownloadedFile() throws Exception {
        login("13700000005");
        String url = save("分享", audio("share"));
        RecyclerView list = rows(page(open(0), ChangedVoiceFragment.class), 1);

        row(list, 0).findViewById(R.id.iv_share).performClick();
        // Share opens a chooser that wraps the real send intent.
        Intent chooser = TestBackend.nextStarted();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telvitor.cn.fileprovider", stream.getAuthority());
        File file = new File(FileUtil.getLocalFilePathByUrl(url));
        // The shared URI ends in the local file's name, and the file holds the saved bytes, so the
        // downloaded copy is what gets sent.
        assertTrue(stream.getPath().endsWith(file.getName()));
        assertArrayEquals(audio("share"), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aNewSaveReloadsTheTabFromItsFirstPageAndItsEndLoadsTheNextPageOnce() throws Exception {
        login("13700000006");
        // Twenty older voices plus one more, so the list needs more than one page.
        for (int i = 0; i < 20; i++) save("旧" + i, audio("old" + i));
        save("第一条", audio("one"));
        HomeActivity home = open(0);
        View page = page(home, ChangedVoiceFragment.class);
        // The first page holds 20 of the 21 voices.
        held(page, 20);

        // This save happens while the tab is open, so it appears only after the tab reloads.
        save("第二条", audio("two"));
        showTab(home, 1);
        showTab(home, 0);   // shown again: the tab reloads
        RecyclerView list = held(page, 20);
        // Waits until row 1 is bound, so both rows can be read.
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);

        assertEquals("第二条", text(row(list, 0), R.id.tv_name));
        assertEquals("第一条", text(row(list, 1), R.id.tv_name));
        // The reload clears the flag that the new save had raised.
        assertFalse(MyApplication.isAddChangeVoice);
        // Baseline for list requests before scrolling to the end.
        int before = listCalls();
        synchronized (state) {   // the server answers only after the list came to rest at its end twice
            restAtEnd(list);
            restAtEnd(list);
        }
        // 22 rows: the 20 of the first page plus the 2 that remain of the 22 saved voices.
        held(page, 22);
        // The pause gives a duplicate page load time to reach the server, so the count check would
        // see it.
        Thread.sleep(200);
        assertEquals(before + 1, listCalls());
    }

    @Test
    public void anEmptyOrRefusedNameChangesNothing() throws Exception {
        login("13700000007");
        save("原名", audio("keep"));
        ChangedVoiceFragment tab = tab(open(0), ChangedVoiceFragment.class);
        RecyclerView list = rows(tab.getView(), 1);
        row(list, 0).findViewById(R.id.iv_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // Total of all requests, so the empty-name attempt can be shown to send nothing.
        int before = calls();

        rename.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入文件名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, calls());

        ((EditText) rename.findViewById(R.id.edt_content)).setText("这是一个超过三十个字的名字这是一个超过三十个字的名字这是一个超过三十个字");
        rename.findViewById(R.id.tv_confirm).performClick();
        // The provider is scoped to the tab, so this is the same ViewModel the fragment uses; its
        // flag turns false on a failed rename.
        MyVoiceViewModel model = new ViewModelProvider(tab).get(MyVoiceViewModel.class);
        TestBackend.idleUntil(() -> Boolean.FALSE.equals(model.getModifyNameFlag().getValue()));
        assertTrue(rename.isShowing());
        assertEquals("原名", text(row(list, 0), R.id.tv_name));
        assertEquals("原名", voices("13700000007").get(0).soundName);
    }

    @Test
    public void loggedOutOrWithNoVoicesTheTabShowsItsNoDataView() throws Exception {
        // Logged out, the tab asks the server for nothing and shows the no-data view.
        int before = listCalls();
        View page = page(open(0), ChangedVoiceFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(before, listCalls());

        login("13700000008");
        page = page(open(0), ChangedVoiceFragment.class);
        // After login a list request is made; the user has no voices, so the list stays empty and
        // the no-data view shows.
        TestBackend.idleUntil(() -> listCalls() > before);
        rows(page, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    /**
     * Voices of the user with this phone number, in the server's order. The phone number must
     * belong to a user the server knows.
     */
    private List<State.Voice> voices(String phone) {
        List<State.Voice> mine = new ArrayList<>();
        synchronized (state) {
            long id = state.userByPhone(phone).id;
            for (State.Voice v : state.voices) if (v.userId == id) mine.add(v);
        }
        return mine;
    }

    /**
     * Number of requests of any route the server has recorded.
     */
    private int calls() {
        synchronized (state) {
            return state.calls.size();
        }
    }

    /**
     * Number of requests for the saved-voices list route.
     */
    private int listCalls() {
        synchronized (state) {
            return (int) state.calls.stream().filter("/apps/change/voice/user/sounds/list"::equals).count();
        }
    }
}
