/*
 * Drives the home screen's voice-pack list under Robolectric against the shared test server,
 * checking paging, pull-to-refresh, playback, collecting and sharing. Each test starts a
 * HomeActivity through the HomeScreen helpers and acts on rows by their adapter position. It then
 * waits with TestBackend.idleUntil until the server's answer has reached the views, and only then
 * asserts. Request counts come from calls(path) on the server's recorded routes. Tests therefore
 * compare a count taken before an action with the count after it, never an absolute number. Where
 * a response must be held back, the test synchronizes on state() while it acts.
 */
package com.telvitor.cn.page.home;

import static com.telvitor.cn.page.home.HomeScreen.calls;
import static com.telvitor.cn.page.home.HomeScreen.icon;
import static com.telvitor.cn.page.home.HomeScreen.list;
import static com.telvitor.cn.page.home.HomeScreen.login;
import static com.telvitor.cn.page.home.HomeScreen.row;
import static com.telvitor.cn.page.home.HomeScreen.start;
import static com.telvitor.cn.page.home.HomeScreen.state;
import static com.telvitor.cn.page.home.HomeScreen.swipe;
import static com.telvitor.cn.page.home.HomeScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.view.LoginDialog;
import com.telvitor.cn.view.ShareTipDialog;

import java.io.File;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.State;

/** The voice-pack list of the dub tab: paging, play, collect, share. */
@RunWith(RobolectricTestRunner.class)
public class VoicePackListTest {

    /**
     * Route the list pages come from; calls(SOUNDS) tells how many page requests the server has
     * seen so far.
     */
    private static final String SOUNDS = "/apps/change/voice/public/sounds";

    /**
     * Brings up the test server once, before the first test of the class runs.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theFirstPageLoadsMoreOnScrollAndAPullReloadsIt() throws Exception {
        HomeActivity home = start();
        RecyclerView list = list(home);
        // The first page fills the list with 30 rows.
        assertEquals(30, list.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Baseline taken before scrolling, so the final check proves that exactly one more page
        // was requested.
        int pages = calls(SOUNDS);
        synchronized (state()) {   // the server answers the next page only after the list came to rest twice at its end
            // Swipes up from 80% to 20% of the list height until row 29, the last row of the first
            // page, is visible. The cap of 40 swipes ends the loop even if the list stops moving.
            for (int i = 0; i < 40 && rows.findLastVisibleItemPosition() < 29; i++) {
                swipe(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
            }
            // One swipe more once the end is visible, so the list rests at its end a second time
            // while the lock is still held.
            swipe(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
        }
        // The second page takes the adapter from 30 to 35 rows.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 35);
        // The pause gives a duplicate load time to reach the server, so the count check below
        // would see it.
        Thread.sleep(200);
        assertEquals(pages + 1, calls(SOUNDS));

        int before = calls(SOUNDS);
        // Back at the top, with the main looper drained so the list has settled at position 0
        // before the pull starts.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View pull = home.findViewById(R.id.refreshLayout);
        swipe(pull, 10, 810); // a long pull: the kernel without a header wants the finger well past its trigger height
        // A reload replaces the 35 rows with the 30 of the first page, which tells a refresh apart
        // from an appended page.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        assertEquals(before + 1, calls(SOUNDS));
    }

    @Test
    public void playDownloadsTheSoundAndASecondTapStopsIt() throws Exception {
        // Every source reports a 4000 ms duration and no preparation delay to the shadow player,
        // so playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        HomeActivity home = start();
        // Removing any earlier copy of row 1's file makes the size check below prove a fresh
        // download.
        File local = new File(PathUtils.getExternalAppFilesPath(), "2.wav");
        local.delete();

        tap(home, 1, R.id.rl_root);
        TestBackend.idleUntil(() -> icon(home, 1, R.id.iv_play) == R.mipmap.ic_pause);
        // 44 bytes is the size of a bare WAV header, so a longer file holds sample data.
        assertTrue(local.length() > 44);
        assertEquals(home.getColor(R.color.text_blue), ((TextView) row(home, 1).findViewById(R.id.tv_text)).getCurrentTextColor());

        // The second tap on the play icon stops playback, and the icon changes back without
        // waiting for the server.
        tap(home, 1, R.id.iv_play);
        assertEquals(R.mipmap.ic_play, icon(home, 1, R.id.iv_play));
    }

    @Test
    public void collectingMarksTheSoundForTheUserAndNeedsALogin() throws Exception {
        HomeActivity home = start();
        // Baseline of mark requests; a tap while logged out must leave it unchanged.
        int marks = calls("/apps/change/voice/mark/sounds");
        tap(home, 1, R.id.iv_collect);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(marks, calls("/apps/change/voice/mark/sounds"));

        // login returns the user id under which the server stores this user's marks.
        long user = login("13700001001");
        tap(home, 1, R.id.iv_collect);   // the same row, the first tap after logging in: a collect
        // Waits until the server's marks for this user hold key 2, the sound shown in row 1.
        TestBackend.idleUntil(() -> marked(user).containsKey(2L));
        assertEquals(R.mipmap.ic_collect, icon(home, 1, R.id.iv_collect));

        // A further tap on the same icon removes the mark again.
        tap(home, 1, R.id.iv_collect);
        TestBackend.idleUntil(() -> !marked(user).containsKey(2L));
        assertEquals(R.mipmap.ic_uncollect, icon(home, 1, R.id.iv_collect));
    }

    @Test
    public void sharingNeedsALoginShowsTheTipAndGivesTwoFreeShares() throws Exception {
        // Both chat packages get a launcher activity, so the app finds them installed and can hand
        // a shared file to them.
        installLauncher("com.tencent.mm");
        installLauncher("com.tencent.mobileqq");
        // Logged out, choosing a chat app after the share tap brings up the login dialog instead
        // of sharing.
        HomeActivity loggedOut = start();
        tap(loggedOut, 0, R.id.iv_share);
        tap(loggedOut, 0, R.id.ll_wechat);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        login("13700001002");
        // A new activity after login, so the screen is built with the logged-in state.
        HomeActivity home = start();
        tap(home, 0, R.id.iv_share);
        // The share tap opens the row's own share panel.
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.ll_share).getVisibility());
        tap(home, 0, R.id.ll_wechat);
        // Row 0's sound is downloaded to 1.wav before the share tip dialog appears.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareTipDialog);
        assertTrue(new File(PathUtils.getExternalAppFilesPath(), "1.wav").exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the tip starts the chosen chat package.
        assertEquals("com.tencent.mm", TestBackend.nextStarted().getPackage());

        tap(home, 0, R.id.ll_qq);
        // Tapping "no more" on the tip; SHARE_COUNT then reads 1, and the next share skips the tip
        // dialog and opens the app directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_more).performClick();
        assertEquals(1, SharedPreferencesUtils.getParam("SHARE_COUNT", 0));
        tap(home, 0, R.id.ll_qq);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("com.tencent.mobileqq", TestBackend.nextStarted().getPackage());

        // Once the free shares are used up, a share opens VipActivity instead of a chat app, with
        // SHARE_COUNT at 2.
        tap(home, 0, R.id.ll_wechat);
        assertEquals(VipActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        assertEquals(2, SharedPreferencesUtils.getParam("SHARE_COUNT", 0));
    }

    /**
     * The user's marks, copied while the lock is held so the caller can read them while the server
     * goes on changing state. A user with no marks yields an empty map.
     */
    private static Map<Long, Long> marked(long user) {
        State state = state();
        synchronized (state) {
            return Map.copyOf(state.marks.getOrDefault(user, Map.of()));
        }
    }

    /** An app with a launcher screen, as a chat app installed on the phone. */
    private static void installLauncher(String pkg) {
        // Adds the activity only if it is not present yet. The MAIN/LAUNCHER filter is what makes
        // a launch intent for pkg resolve to it.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }
}
