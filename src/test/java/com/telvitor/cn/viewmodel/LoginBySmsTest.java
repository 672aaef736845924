package com.telvitor.cn.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

/** Login by SMS code through the app's repository against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginBySmsTest {

    private static BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.server();
    }

    @Test
    public void theSmsCodeLogsInAndTheTokenReachesTheUserInfo() throws Exception {
        LoginNetRepository repo = new LoginNetRepository();
        repo.getPhoneCode("13800138000");
        TestBackend.idleUntil(() -> repo.smsSuccessData.getValue() != null);

        repo.loginByPhone(RuntimeEnvironment.getApplication(), "13800138000", server.state().lastSmsCode("13800138000"));
        TestBackend.idleUntil(() -> repo.loginSuccessData.getValue() != null);
        assertTrue(AccountUtil.isLogin());
        assertTrue(SharedPreferencesUtils.getParam("LoginInfo", "").toString().contains("memberStatusStr"));

        repo.getUserInfo();
        TestBackend.idleUntil(() -> repo.userInfoData.getValue() != null);
        JSONObject info = repo.userInfoData.getValue();
        assertEquals(0, info.getIntValue("code"));
        assertEquals(server.state().userByPhone("13800138000").id, info.getJSONObject("data").getLongValue("userId"));
    }

    @Test
    public void aWrongCodeLeavesNoToken() throws Exception {
        SharedPreferencesUtils.setParam("token", "stale");
        LoginNetRepository repo = new LoginNetRepository();
        repo.getPhoneCode("13900139000");
        TestBackend.idleUntil(() -> repo.smsSuccessData.getValue() != null);
        String wrong = server.state().lastSmsCode("13900139000").equals("000000") ? "111111" : "000000";

        repo.loginByPhone(RuntimeEnvironment.getApplication(), "13900139000", wrong);
        TestBackend.idleUntil(() -> "登录异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreferencesUtils.getParam("token", ""));
    }
}
