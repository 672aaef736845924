/*
 * Tests the VIP screen against the test backend server, whose payment channels answer unpaid.
 * Before each test, OrderNetRepository loads the product list into the static
 * Constant.productList, where the screen reads its products, and HAS_GUIDE is set. Each test
 * builds VipActivity, then follows the open button through the login and agreement dialogs,
 * ordering and the resulting toasts. It checks the server's orders under the state lock.
 */
package com.telvitor.cn.page.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.constant.Constant;
import com.telvitor.cn.page.vip.viewmodel.OrderNetRepository;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.view.AgreeDialog;
import com.telvitor.cn.view.LoginDialog;
import com.telvitor.cn.viewmodel.LoginViewModel;
import com.telvitor.cn.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** Buying a membership on the VIP screen against the backend stand-in, whose payment channels answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        // Server state read by orderCount and lastOrder and edited in one test.
        state = TestBackend.server().state();
    }

    /** The start-up product list as the splash screen loads it; the user has passed the guide. */
    @Before
    public void startUpProducts() throws Exception {
        OrderNetRepository repo = new OrderNetRepository();
        repo.getAppProductListV3(1, 3);
        // The load is asynchronous, so the test waits for the LiveData to be filled before it
        // reads the data array.
        TestBackend.idleUntil(() -> repo.appProductListV2Data.getValue() != null);
        // Only the data array is kept. One test sets this field to null to make the screen's list
        // empty.
        Constant.productList = repo.appProductListV2Data.getValue().getJSONArray("data");
        SharedPreferencesUtils.setParam("HAS_GUIDE", true);
    }

    @Test
    public void aUserLogsInAgreesAndPaysWithAlipayWhichAnswersUnpaid() throws Exception {
        SharedPreferencesUtils.setParam("WX_PAY_SWITCH", false);   // as the start-up data stores the server's switch
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // With the WeChat switch off, the WeChat row is hidden and Alipay is preselected.
        assertEquals(View.GONE, vip.findViewById(R.id.layoutPayWechat).getVisibility());
        assertTrue(((CheckBox) vip.findViewById(R.id.checkboxAli)).isChecked());
        RecyclerView products = vip.findViewById(R.id.recycleView);
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals("连续包月", ((TextView) products.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        vip.findViewById(R.id.tv_open).performClick();
        // A logged-out tap opens the login dialog and orders nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        TestBackend.login("13200132001");
        vip.findViewById(R.id.tv_open).performClick();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree instanceof AgreeDialog);
        agree.findViewById(R.id.tv_confirm).performClick();
        // Confirming the agreement dialog also ticks the agreement box, and the order then goes
        // ahead.
        assertTrue(((CheckBox) vip.findViewById(R.id.checkbox)).isChecked());

        TestBackend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        State.Order order = lastOrder();
        // The first product is ordered through Alipay, stays unpaid, and the user does not become
        // a member.
        assertEquals(101, order.productId);
        assertEquals("支付宝", order.payType);
        assertFalse(order.paid);
        assertFalse(AccountUtil.isVip());
        assertEquals("暂未开通", ((TextView) vip.findViewById(R.id.tv_vip_info)).getText().toString());
    }

    @Test
    public void withoutTheAgreementOrAKnownSessionNothingIsOrdered() throws Exception {
        TestBackend.login("13200132002");
        int orders = orderCount();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(R.id.tv_open).performClick();
        Dialog agree = ShadowDialog.getLatestDialog();
        agree.findViewById(R.id.tv_cancle).performClick();
        assertFalse(agree.isShowing());
        // Cancelling closes the dialog, leaves the box unticked and orders nothing.
        assertFalse(((CheckBox) vip.findViewById(R.id.checkbox)).isChecked());

        synchronized (state) {
            long user = state.userByPhone("13200132002").id;
            // Removing every token of this user ends the session on the server while the app still
            // believes it is logged in.
            state.tokens.values().removeIf(id -> id == user);   // the session ended on the server
        }
        // Ticking the box directly skips the dialog. The server refuses the unknown session with
        // the login toast and no order is added.
        vip.findViewById(R.id.checkbox).performClick();
        vip.findViewById(R.id.tv_open).performClick();
        TestBackend.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orders, orderCount());

        Constant.productList = null;   // the start-up product list failed to load
        VipActivity empty = Robolectric.buildActivity(VipActivity.class).setup().get();
        empty.findViewById(R.id.tv_open).performClick();
        // With no product list, the open button only shows the failure toast and no order is
        // added.
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, orderCount());
    }

    @Test
    public void aLoggedInNonMemberOnTheFirstRunOfferStaysWhileReadingTheAgreement() throws Exception {
        SharedPreferencesUtils.setParam("HAS_GUIDE", false);   // the offer as the guide opens it
        TestBackend.login("13200132003");
        ActivityController<VipActivity> vip;
        // Holding the state lock holds back the server's answer to the profile request, so that
        // answer arrives only after the agreement page has been closed.
        synchronized (state) {   // the server answers once the agreement page is closed again
            vip = Robolectric.buildActivity(VipActivity.class).setup();   // its onResume asks for the profile
            TextView terms = vip.get().findViewById(R.id.txtPrivacy);
            ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            Robolectric.buildActivity(WebViewActivity.class, page).setup().pause().stop().destroy();
        }
        LoginViewModel profile = new ViewModelProvider(vip.get()).get(LoginViewModel.class);
        TestBackend.idleUntil(() -> profile.userInfoData().getValue() != null);
        // When the profile arrives, the offer must neither finish nor start another screen.
        assertFalse(vip.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static int orderCount() {
        synchronized (state) {
            return state.orders.size();
        }
    }
    /**
     * The last order in the iteration order of the map's values is taken as the newest.
     */
    private static State.Order lastOrder() {
        synchronized (state) {
            List<State.Order> orders = new ArrayList<>(state.orders.values());
            return orders.get(orders.size() - 1);
        }
    }
}
