/*
 * Starts SplashActivity under Robolectric and checks the consent dialog, what agreeing or refusing
 * stores and requests, and where the app goes next. The shared test server records each API route
 * in state.calls. Tests take calls().size() before starting the activity and look only at the
 * entries added after it. The AGREEMENT and HAS_GUIDE preferences choose the route. The last test
 * points ViseHttp at its own local HttpServer so that the product list request fails.
 */
package com.telvitor.cn.page.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.rallara.common.net.http.ViseHttp;
import com.sun.net.httpserver.HttpServer;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.constant.Constant;
import com.telvitor.cn.page.guide.GuideActivity;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.web.WebViewActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.State;

/** The start of the app from its launcher screen: consent, start-up configuration, routing. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.server().state();
    }

    /** The API routes the server was called on so far. */
    private static List<String> calls() {
        synchronized (state) {
            // A copy made under the lock, so callers can size and slice it while the server keeps
            // appending.
            return new ArrayList<>(state.calls);
        }
    }

    @Test
    public void agreeingSavesConsentLoadsTheStartDataAndOpensTheGuide() throws Exception {
        // Clearing the list first lets the later isEmpty check prove it was loaded by this start.
        Constant.productList = null;
        int before = calls().size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.tv_agreement);
        // The agreement text carries clickable spans: the first opens the privacy document and the
        // second the user agreement, each in a WebViewActivity.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertDocument("隐私协议", "http://www.app-docs.example/doc/bsqyszc.html");
        links[1].onClick(text);
        assertDocument("用户协议", "http://www.app-docs.example/doc/bsqhxy.html");

        consent.findViewById(R.id.tv_agree).performClick();
        Intent next = TestBackend.nextStarted();

        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue((Boolean) SharedPreferencesUtils.getParam("AGREEMENT", false));
        // init() ran (device ids stored) and the start-up switches were saved
        assertNotEquals("unset", SharedPreferencesUtils.getParam("androidId", "unset"));
        assertEquals(Boolean.TRUE, SharedPreferencesUtils.getParam("PAY_SWITCH", false));
        assertEquals(Boolean.TRUE, SharedPreferencesUtils.getParam("ID_VERIFY_SWITCH", false));
        assertFalse(Constant.productList.isEmpty());
        // Only the routes called after this start are searched.
        assertTrue(calls().subList(before, calls().size()).contains("/public/getAppProductListV5"));
    }

    @Test
    public void refusingClosesTheAppWithoutARequest() throws Exception {
        int before = calls().size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling, sleeping 300 ms and idling again lets delayed main-thread work and any
        // background request run, so the zero-request check is not passed too early.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A missing key also reads false here, so this checks that true was not saved.
        assertEquals(Boolean.FALSE, SharedPreferencesUtils.getParam("AGREEMENT", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(before, calls().size());
    }

    @Test
    public void aLaterStartSkipsTheDialogAndGoesHomeOnceTheGuideWasPassed() throws Exception {
        // With both flags set, the consent dialog and the guide are both skipped.
        SharedPreferencesUtils.setParam("AGREEMENT", true);
        SharedPreferencesUtils.setParam("HAS_GUIDE", true);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // No dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRefusedProductListStillLeadsIntoTheApp() throws Exception {
        // a backend that gives the start-up data but refuses the product list
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", ex -> {
            // Only /public/getAppInitialData succeeds, with an empty appDictionary. Every other
            // path, the product list included, gets code 500 inside an HTTP 200 reply, so the app
            // sees the failure in the response code rather than in the transport.
            byte[] answer = (ex.getRequestURI().getPath().equals("/public/getAppInitialData")
                    ? "{\"code\":0,\"msg\":\"成功\",\"data\":{\"appDictionary\":{}}}"
                    : "{\"code\":500,\"msg\":\"服务器错误\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The exact body length is sent as the content length.
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        refusing.start();
        try {
            // Points the app's HTTP client at this server before the activity is started below.
            ViseHttp.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
            Constant.productList = null;
            SharedPreferencesUtils.setParam("AGREEMENT", true);
            SharedPreferencesUtils.setParam("HAS_GUIDE", true);
            Robolectric.buildActivity(SplashActivity.class).setup();

            assertEquals(HomeActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
            // The refused request leaves productList null, yet the app still routes to the home
            // screen.
            assertNull(Constant.productList);
        } finally {
            // Stops the server at once, without waiting for open exchanges.
            refusing.stop(0);
        }
    }

    private static void assertDocument(String title, String url) {
        // Each call consumes one started intent, so the two calls check the two links in the order
        // they were tapped.
        Intent doc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(title, doc.getStringExtra("title"));
        assertEquals(url, doc.getStringExtra("url"));
    }
}
