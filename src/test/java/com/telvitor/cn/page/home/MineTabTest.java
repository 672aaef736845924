/*
 * Tests the mine tab of the home screen and the about screen it opens, using HomeScreen.start and
 * the shared test backend. Logged out, it checks the placeholder texts, the login dialog, and the
 * activities started for the two documents, feedback and about. Logged in, it waits for the
 * profile to load from the server. The about test builds AboutUsActivity from the intent the tab
 * started.
 */
package com.telvitor.cn.page.home;

import static com.telvitor.cn.page.home.HomeScreen.login;
import static com.telvitor.cn.page.home.HomeScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.about.AboutUsActivity;
import com.telvitor.cn.page.feedback.FeedbackActivity;
import com.telvitor.cn.view.LoginDialog;
import com.telvitor.cn.web.WebViewActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab of the home screen, and the about screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the server and points the app's URLs at it before any activity is built.
        TestBackend.server();
    }

    @Test
    public void loggedOutTheMineTabAsksForALoginAndOpensTheDocumentsFeedbackAndAbout() throws Exception {
        HomeActivity home = mineTab();
        assertEquals("请登录", text(home, R.id.tv_name));
        assertEquals("立即开通", text(home, R.id.tv_vip_open));
        // Logged out, the id line and the cv_login card are both hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_id).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cv_login).getVisibility());
        home.findViewById(R.id.tv_name).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // Dismisses the login dialog before the next taps.
        ShadowDialog.getLatestDialog().dismiss();

        // Each document row starts WebViewActivity with its own title and url extras, which
        // assertDocument checks.
        home.findViewById(R.id.rl_privacy).performClick();
        assertDocument("隐私协议", "http://www.app-docs.example/doc/bsqyszc.html");
        home.findViewById(R.id.rl_agreement).performClick();
        assertDocument("用户协议", "http://www.app-docs.example/doc/bsqhxy.html");
        home.findViewById(R.id.rl_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        home.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInTheMineTabShowsTheUsersProfile() throws Exception {
        // Logs in before the screen is built, so the tab shows this user.
        long user = login("13700001004");
        HomeActivity home = mineTab();
        // The profile arrives asynchronously, so the test waits for the "ID:" text with this
        // user's server id.
        TestBackend.idleUntil(() -> ("ID:" + user).equals(text(home, R.id.tv_id)));
        // The name shown is the nickname the server holds for this phone.
        assertEquals(HomeScreen.state().userByPhone("13700001004").nickname, text(home, R.id.tv_name));
        assertEquals("会员权益", text(home, R.id.tv_vip_text));
        assertEquals("开通后享会员专属特权", text(home, R.id.tv_vip_subtext));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_login).getVisibility());
    }

    @Test
    public void theAboutScreenShowsTheVersionOpensTheRecordLinkAndGoesBack() throws Exception {
        HomeActivity home = mineTab();
        home.findViewById(R.id.rl_about).performClick();
        // Builds the screen from the intent that was started, the same one the system would
        // deliver.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, TestBackend.nextStarted()).setup().get();
        assertEquals("当前版本 v2.0.1", text(about, R.id.txtVersion));

        about.findViewById(R.id.txtBeiAn).performClick();
        Intent link = TestBackend.nextStarted();
        // The record link opens as an ACTION_VIEW intent on that address.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://beian.miit.gov.cn", link.getDataString());
        about.findViewById(R.id.imgBack).performClick();
        // The back button finishes the about screen.
        assertTrue(about.isFinishing());
    }

    private static HomeActivity mineTab() throws Exception {
        HomeActivity home = start();
        home.findViewById(R.id.action_mine).performClick();
        // Advances the looper by a second so that work posted by the tab switch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity and checks that it is WebViewActivity with the given title
     * and url extras.
     */
    private static void assertDocument(String title, String url) throws Exception {
        Intent doc = TestBackend.nextStarted();
        assertEquals(WebViewActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(title, doc.getStringExtra("title"));
        assertEquals(url, doc.getStringExtra("url"));
    }
}
