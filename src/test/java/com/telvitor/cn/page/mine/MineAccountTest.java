/*
 * Exercises the mine tab's account actions under Robolectric against the shared test server: SMS
 * login through the login dialog, its refusals, profile refresh, logout and account cancellation.
 * Each test opens the home screen on the mine tab through mineTab and acts on its views. It waits
 * with TestBackend.idleUntil for network answers, then checks AccountUtil, the LoginInfo and token
 * preferences, and the server's State. The server changes that state from its own threads, so
 * reads of it are wrapped in synchronized(state). Tests that need a logged-in start use logIn,
 * which skips the dialog.
 */
package com.telvitor.cn.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvitor.cn.DubTab;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;

import java.time.Duration;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** The account jobs of the mine tab: login through the login dialog, profile, logout, account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.server().state();
    }

    @Test
    public void smsLoginFromTheMineTabSavesTheLoginAndShowsTheProfile() throws Exception {
        View mine = mineTab();
        TextView name = mine.findViewById(R.id.tv_name);
        // The label a logged-out user sees.
        assertEquals("请登录", name.getText().toString());
        name.performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());

        ((EditText) login.findViewById(R.id.et_phone)).setText("13700137001");
        TextView code = login.findViewById(R.id.tv_code);
        code.performClick();
        // The first code request starts a 60-second countdown on the button.
        TestBackend.idleUntil(() -> "60秒后重发".equals(code.getText().toString()));
        // Request count taken during the countdown; the extra tap must not raise it.
        int requests = smsRequests();
        code.performClick();   // during the countdown a tap asks for no second code
        // Gives a wrongly sent request time to reach the server before counting.
        Thread.sleep(300);
        // One second of looper time moves the label from 60 to 59, so the countdown runs on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(requests, smsRequests());
        assertEquals("59秒后重发", code.getText().toString());
        // Another 60 seconds of looper time run the countdown out and restore the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", code.getText().toString());
        code.performClick();   // once it has run out, a tap asks again
        TestBackend.idleUntil(() -> smsRequests() == requests + 1);
        ((EditText) login.findViewById(R.id.et_code)).setText(state.lastSmsCode("13700137001"));

        // the privacy box is unticked: the tip dialog asks first, its confirm ticks the box and logs in
        login.findViewById(R.id.tv_login).performClick();
        // The tip is a second dialog on top of the login dialog.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotSame(login, tip);
        tip.findViewById(R.id.tv_confirm).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        // The login dialog closes once the server has accepted the code.
        TestBackend.idleUntil(() -> !login.isShowing());

        State.User user = state.userByPhone("13700137001");
        assertTrue(AccountUtil.isLogin());
        // The saved LoginInfo JSON holds this user's id.
        assertTrue(SharedPreferencesUtils.getParam("LoginInfo", "").toString().contains("\"userId\":" + user.id));
        assertEquals(user.nickname, name.getText().toString());
        // The tab shows the id with an "ID:" prefix.
        assertEquals("ID:" + user.id, ((TextView) mine.findViewById(R.id.tv_id)).getText().toString());
    }

    @Test
    public void loginRefusalsAndFailuresLeaveTheUserLoggedOut() throws Exception {
        // The head image opens the same login dialog as the name label.
        mineTab().findViewById(R.id.iv_head).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        EditText phone = login.findViewById(R.id.et_phone), code = login.findViewById(R.id.et_code);

        // A code request with no phone number is refused locally with a toast.
        login.findViewById(R.id.tv_code).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13700137002");
        // With a phone number but no code, login is refused locally.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号码及验证码", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.tv_code).performClick();
        TestBackend.idleUntil(() -> state.lastSmsCode("13700137002") != null);
        // Uses whichever of the two codes differs from the one sent, so the login is sure to fail.
        code.setText(state.lastSmsCode("13700137002").equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.idleUntil(() -> "登录异常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountUtil.isLogin());
        // The dialog stays open so the user can try again.
        assertTrue(login.isShowing());

        // no WeChat app is installed: the WeChat SDK can't take the request
        login.findViewById(R.id.ll_wechat).performClick();
        assertEquals("微信登录失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        // the QQ stand-in cancels every login
        login.findViewById(R.id.ll_qq).performClick();
        TestBackend.idleUntil(() -> "QQ 登入取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountUtil.isLogin());
        assertTrue(login.isShowing());
    }

    @Test
    public void theMineTabRefreshesTheProfileAndLogoutClearsTheLogin() throws Exception {
        // The token is kept to check later that logout removed it on the server.
        String token = logIn("13700137003");
        // The nickname changes on the server after login, so the tab can only show it by fetching
        // the profile again.
        synchronized (state) {
            state.userByPhone("13700137003").nickname = "小明";
        }
        View mine = mineTab();
        TextView name = mine.findViewById(R.id.tv_name);
        TestBackend.idleUntil(() -> "小明".equals(name.getText().toString()));
        // The refreshed profile is also written back into LoginInfo.
        assertTrue(SharedPreferencesUtils.getParam("LoginInfo", "").toString().contains("小明"));

        mine.findViewById(R.id.rl_logout).performClick();
        TestBackend.idleUntil(() -> !AccountUtil.isLogin());
        assertEquals("请登录", name.getText().toString());
        // The logged-in card is hidden after logout.
        assertEquals(View.GONE, mine.findViewById(R.id.cv_login).getVisibility());
        // The "x" default tells a cleared empty value apart from a missing key.
        assertEquals("", SharedPreferencesUtils.getParam("LoginInfo", "x"));
        synchronized (state) {
            assertFalse(state.tokens.containsKey(token));
        }
    }

    @Test
    public void cancellingTheAccountAfterItsConfirmDialogRemovesItOnTheServerAndInTheApp() throws Exception {
        logIn("13700137004");
        View mine = mineTab();
        TextView name = mine.findViewById(R.id.tv_name);
        // Waits for the profile to load before opening the cancellation dialog.
        TestBackend.idleUntil(() -> name.getText().toString().startsWith("用户"));

        mine.findViewById(R.id.rl_signout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtConfirm).performClick();
        TestBackend.idleUntil(() -> !AccountUtil.isLogin());
        assertFalse(confirm.isShowing());
        assertEquals("请登录", name.getText().toString());
        assertEquals("", SharedPreferencesUtils.getParam("LoginInfo", "x"));
        synchronized (state) {
            // The server no longer knows the cancelled user.
            assertNull(state.userByPhone("13700137004"));
        }
    }

    /** How often the app asked the server for an SMS code so far. */
    private static int smsRequests() {
        synchronized (state) {
            return Collections.frequency(state.calls, "/public/getSmsCode");
        }
    }

    /** Logs phone in through the app's login repository; the token. */
    private static String logIn(String phone) throws Exception {
        // Logs in without the dialog and returns the token the app saved.
        TestBackend.login(phone);
        return SharedPreferencesUtils.getParam("token", "").toString();
    }

    /** The home screen on its mine tab; the tab's view. */
    private static View mineTab() throws Exception {
        // Opens the home screen and switches it to the mine tab through its bottom navigation
        // item.
        HomeActivity home = DubTab.home(TestBackend.server());
        home.findViewById(R.id.action_mine).performClick();
        // A one-slot array, because the lambda below cannot assign a local variable.
        View[] view = new View[1];
        TestBackend.idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a resumed MineFragment counts, so the returned view belongs to the tab that
                // is on screen.
                if (f instanceof MineFragment && f.isResumed()) view[0] = f.requireView();
            }
            return view[0] != null;
        });
        return view[0];
    }
}
