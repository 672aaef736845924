/*
 * Runs the VIP screen's WeChat Pay path against the test backend, whose shared State the tests
 * read and change while holding its lock. orderWithWechat logs in a phone, loads the product list
 * into Constant.productList, places an order from the VIP screen and waits for the backend to
 * record it. handBack then sends a PayResp through the SDK's MMessageActV2 channel and builds
 * WXPayEntryActivity from the intent that this starts. The failure test hands back a cancel and
 * checks that nothing is paid. The success test marks the order paid first and checks that the VIP
 * screen and the account show membership.
 */
package com.telvitor.cn.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.constant.Constant;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.page.vip.viewmodel.OrderNetRepository;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/**
 * WeChat Pay from the VIP screen: the WeChat app isn't there, so the result comes back as WeChat would hand it to
 * WXPayEntryActivity; the screen shows a failure, or after a paid order (marked by the test alone) the membership.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * The backend's state, shared with its server threads; every read or write here holds its
     * monitor.
     */
    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.server().state();
    }

    @Test
    public void aFailedResultReachesTheVipScreen() throws Exception {
        VipActivity vip = orderWithWechat("13700137101");

        // -2 is the WeChat SDK's user-cancel code; the entry screen finishes after the failure
        // toast while the VIP screen stays open.
        WXPayEntryActivity entry = handBack(-2);
        TestBackend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
        assertFalse(lastOrder().paid);
        assertFalse(AccountUtil.isVip());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void aPaidOrderGivesTheProfileItsMembership() throws Exception {
        VipActivity vip = orderWithWechat("13700137102");
        State.Order order = lastOrder();
        synchronized (state) {
            order.paid = true;   // what the payment channel's notice would do; only a test may
        }

        // 0 is the WeChat SDK's success code.
        handBack(0);
        TestBackend.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Runs two seconds of posted main-thread work before waiting for the VIP screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.idleUntil(vip::isFinishing);
        assertEquals("已是会员", ((TextView) vip.findViewById(R.id.tv_vip_info)).getText().toString());
        assertTrue(AccountUtil.isVip());
    }

    /** A logged-in user, past the guide, picks WeChat Pay on the VIP screen and agrees; the order goes to WeChat. */
    private static VipActivity orderWithWechat(String phone) throws Exception {
        OrderNetRepository products = new OrderNetRepository();
        // Fills Constant.productList from the backend's product list before the VIP screen is
        // built.
        products.getAppProductListV3(1, 3);
        TestBackend.idleUntil(() -> products.appProductListV2Data.getValue() != null);
        Constant.productList = products.appProductListV2Data.getValue().getJSONArray("data");
        // Marks the guide as already seen before the screen opens.
        SharedPreferencesUtils.setParam("HAS_GUIDE", true);
        TestBackend.login(phone);

        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Picks WeChat Pay, taps open, then confirms in the dialog that appears.
        vip.findViewById(R.id.layoutPayWechat).performClick();
        vip.findViewById(R.id.tv_open).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits until the backend has seen the payOrder call and its newest order is paid by
        // WeChat (微信).
        TestBackend.idleUntil(() -> {
            synchronized (state) {
                return state.calls.contains("/order/wechat/payOrder") && "微信".equals(lastOrder().payType);
            }
        });
        // Then waits until the latest dialog has closed.
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(phone, phoneOf(lastOrder()));
        return vip;
    }

    /** The pay result as the WeChat app sends it back through the SDK's channel to the app's entry screen. */
    private static WXPayEntryActivity handBack(int errCode) {
        // The response is serialised into the bundle that the SDK's channel carries to the entry
        // activity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send() starts the target activity; Robolectric records that intent instead of launching
        // it, so the test fetches it and builds the activity from it.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
    }

    /**
     * The newest order is taken as the last value in the orders map's iteration order, copied
     * while holding the lock.
     */
    private static State.Order lastOrder() {
        synchronized (state) {
            List<State.Order> orders = new ArrayList<>(state.orders.values());
            return orders.get(orders.size() - 1);
        }
    }

    /**
     * Looks up the order's user so its phone can be compared with the one that logged in.
     */
    private static String phoneOf(State.Order order) {
        synchronized (state) {
            return state.users.get(order.userId).phone;
        }
    }
}
