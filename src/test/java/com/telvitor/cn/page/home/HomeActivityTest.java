/*
 * Tests the home screen against the shared test backend, mostly through the HomeScreen helpers. It
 * covers both answers to the notification permission request, the activation report, page
 * switching from the bottom bar, the category tabs of the dub tab, and the VIP entries logged out
 * and logged in. Server state is read under its lock. Asynchronous work is awaited by idling the
 * main looper until a condition holds.
 */
package com.telvitor.cn.page.home;

import static com.telvitor.cn.page.home.HomeScreen.calls;
import static com.telvitor.cn.page.home.HomeScreen.login;
import static com.telvitor.cn.page.home.HomeScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.telvitor.cn.DubTab;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.service.RecordService;
import com.telvitor.cn.view.CommonAlertDialog;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stub.server.State;

/** The home screen: its bottom bar, the notification permission, the activation report and the dub tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Route the app calls to report its activation. The tests poll both its call count and the
     * device ids recorded for it.
     */
    private static final String ACTIVATE = "/promote/douyin/public/reportActivate";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void allowingNotificationsStartsTheRecordServiceAndTheBottomBarSwitchesPages() throws Exception {
        // Counts calls already made before this screen starts, since earlier tests in the same JVM
        // may have reported; the wait below needs one more.
        int reports = calls(ACTIVATE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Granting leads the screen to start RecordService, which is checked next.
        answerNotificationRequest(home, true);

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RecordService.class.getName(), service.getComponent().getClassName());
        TestBackend.idleUntil(() -> calls(ACTIVATE) > reports);
        // The server must hold an activation whose androidId matches this device's Android ID.
        String device = DeviceID.getAndroidID(home);
        TestBackend.idleUntil(() -> activated(device));

        ViewPager2 pages = home.findViewById(R.id.fragment_home);
        home.findViewById(R.id.action_mine).performClick();
        // Bottom-bar order: mine is page 2, my voice page 1 and dub page 0.
        assertEquals(2, pages.getCurrentItem());
        home.findViewById(R.id.action_my_voice).performClick();
        assertEquals(1, pages.getCurrentItem());
        home.findViewById(R.id.action_dub).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void refusingNotificationsShowsTheDialogThatOpensTheirSettings() throws Exception {
        HomeActivity home = DubTab.home(TestBackend.server());
        answerNotificationRequest(home, false);

        // A denial opens a CommonAlertDialog and starts no service.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonAlertDialog);
        assertEquals("通知权限", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming starts the system's app-notification settings screen for this package.
        Intent settings = TestBackend.nextStarted();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(home.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void theDubTabHasATabPerCategoryAndATapSelectsItAndShowsItsList() throws Exception {
        // start returns once the first category's list has rows.
        HomeActivity home = start();
        ViewGroup tabs = home.findViewById(R.id.dsl);
        assertEquals(4, tabs.getChildCount());
        String[] labels = {"热门", "搞笑", "游戏", "情侣"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        assertTab(home, tabs.getChildAt(0), true);

        tabs.getChildAt(2).performClick();
        // Advances the looper clock by a second so that delayed work from the tap runs before the
        // styles are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTab(home, tabs.getChildAt(2), true);
        assertTab(home, tabs.getChildAt(0), false);
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.vp2)).getCurrentItem());
        // The category's list arrives asynchronously, so the test polls until a visible view in
        // the pager shows that text.
        TestBackend.idleUntil(() -> shows(home.findViewById(R.id.vp2), "敌军还有三十秒到达战场"));
    }

    @Test
    public void theVipEntriesOpenTheVipPageForALoggedInNonVipAndDoNothingLoggedOut() throws Exception {
        HomeActivity home = start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the activities started during start, so only activities started by the VIP taps
        // are seen later.
        while (app.getNextStartedActivity() != null) {
            // what the start opened
        }
        // The latest dialog before the taps must still be the latest one after them, so logged out
        // the taps open nothing.
        Dialog loading = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.iv_vip).performClick();
        home.findViewById(R.id.tv_open_float).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getNextStartedActivity());
        assertEquals(loading, ShadowDialog.getLatestDialog());

        // After login, each of the two VIP entries starts VipActivity.
        login("13700001003");
        home.findViewById(R.id.iv_vip).performClick();
        assertEquals(VipActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        home.findViewById(R.id.tv_open_float).performClick();
        assertEquals(VipActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    /**
     * True once the server has recorded an activation whose androidId matches.
     */
    private static boolean activated(String androidId) {
        State state = HomeScreen.state();
        synchronized (state) {
            return state.activations.stream().anyMatch(d -> androidId.equals(d.getString("androidId")));
        }
    }

    /** The user answers the system's notification permission dialog that the home screen opened. */
    private static void answerNotificationRequest(HomeActivity home, boolean allow) {
        // Idles first so the screen's permission request has been made.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        if (allow) {
            // Grants in the shadow as well, so later permission checks agree with the result
            // passed in.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Delivers the answer the way the system would, with the request's own code and
        // permissions.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTab(HomeActivity home, View tab, boolean selected) {
        // Reads the selection state from the drawable resource the tab background was created
        // from, and from the text colour.
        int background = shadowOf(tab.findViewById(R.id.ll_root).getBackground()).getCreatedFromResId();
        assertEquals(selected ? R.drawable.btn_blue_r50 : R.drawable.btn_grey_r50, background);
        int text = ((TextView) tab.findViewById(R.id.tv_text)).getCurrentTextColor();
        assertEquals(home.getColor(selected ? R.color.white : R.color.black), text);
    }

    /** Whether a text on screen under root reads text. */
    private static boolean shows(View root, String text) {
        // isShown is false when the view or any ancestor is hidden, so text on a page that is not
        // showing doesn't count.
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
