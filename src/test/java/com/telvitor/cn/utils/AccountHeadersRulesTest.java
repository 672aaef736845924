/*
 * Checks AccountUtil.isVip against the token and LoginInfo stored through SharedPreferencesUtils,
 * HttpResponseUtil.checkResponse against parsed JSON envelopes, and NumberUtils turning fen into
 * yuan strings. The VIP test is one sequence: each login call overwrites token and LoginInfo,
 * while the switch settings set later add up, so the order of its assertions matters.
 */
package com.telvitor.cn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.rallara.common.util.NumberUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VIP rule, the envelope check and price formatting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountHeadersRulesTest {

    @Before
    public void setUp() {
        // The utility library needs the application before preferences are read or written.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static void login(String memberStatus) {
        SharedPreferencesUtils.setParam("token", "tk1");
        // A null status stores an empty LoginInfo, standing for no purchase record.
        SharedPreferencesUtils.setParam("LoginInfo", memberStatus == null ? "" : "{\"memberStatusStr\":\"" + memberStatus + "\"}");
    }

    @Test
    public void vipOnlyForLoggedInMemberOrAuditOverride() {
        assertFalse(AccountUtil.isVip());
        login("已开通");
        assertTrue(AccountUtil.isLogin());
        assertTrue(AccountUtil.isVip());
        login("已过期");
        assertFalse(AccountUtil.isVip());
        login("未开通");
        assertFalse(AccountUtil.isVip());
        login(null);
        assertFalse("missing LoginInfo is no purchase", AccountUtil.isVip());
        login("已开通");
        // An empty token counts as logged out, which removes VIP even with an active member
        // status.
        SharedPreferencesUtils.setParam("token", "");
        assertFalse(AccountUtil.isVip());
        // audit override: pay off, no new version, audit on
        SharedPreferencesUtils.setParam("PAY_SWITCH", false);
        SharedPreferencesUtils.setParam("AUDIT_SWITCH", true);
        assertTrue(AccountUtil.isVip());
        SharedPreferencesUtils.setParam("HAS_NEW_VERSION", true);
        assertFalse(AccountUtil.isVip());
    }

    @Test
    public void envelopeSuccessIsCodeZeroOnly() {
        assertTrue(HttpResponseUtil.checkResponse(JSONObject.parseObject("{\"code\":0,\"data\":[]}")));
        assertFalse(HttpResponseUtil.checkResponse(JSONObject.parseObject("{\"code\":401,\"msg\":\"请先登录\"}")));
        // Only a code of 0 passes; a missing code or a null envelope fails.
        assertFalse(HttpResponseUtil.checkResponse(JSONObject.parseObject("{\"msg\":\"x\"}")));
        assertFalse(HttpResponseUtil.checkResponse(null));
    }

    @Test
    public void pricesInFenShownInYuan() {
        // formatPrice drops trailing zeros (1990 fen gives "19.9", 1800 gives "18"), while
        // fenToYuan always keeps two decimals (100 gives "1.00").
        assertEquals("19.9", NumberUtils.formatPrice(1990L));
        assertEquals("18", NumberUtils.formatPrice(1800f));
        assertEquals("0.01", NumberUtils.formatPrice(1L));
        assertEquals("0", NumberUtils.formatPrice(0L));
        assertEquals("0.33", NumberUtils.fenToYuan(33L));
        assertEquals("1.00", NumberUtils.fenToYuan(100L));
    }
}
