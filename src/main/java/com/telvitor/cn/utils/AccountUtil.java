package com.telvitor.cn.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * Login and membership state from the stored "token" and "LoginInfo".
 */
public class AccountUtil {

    /**
     * Logged in means a non-empty stored token.
     */
    public static boolean isLogin() {
        return !"".equals(SharedPreferencesUtils.getParam("token", ""));
    }

    /**
     * Pay switch off, no new version and audit switch on together grant VIP to everyone. Otherwise
     * only a logged-in user whose LoginInfo.memberStatusStr is present and neither "未开通" nor
     * "已过期" is VIP; a missing or unreadable LoginInfo is not.
     */
    public static boolean isVip() {
        boolean auditSwitch = (boolean) SharedPreferencesUtils.getParam("AUDIT_SWITCH", false);
        boolean hasNewVersion = (boolean) SharedPreferencesUtils.getParam("HAS_NEW_VERSION", false);
        boolean paySwitch = (boolean) SharedPreferencesUtils.getParam("PAY_SWITCH", true);
        if (!paySwitch && !hasNewVersion && auditSwitch) {
            return true;
        }
        if (!isLogin()) {
            return false;
        }
        try {
            JSONObject loginInfo = JSONObject.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString());
            String status = loginInfo == null ? null : loginInfo.getString("memberStatusStr");
            return status != null && !status.equals("未开通") && !status.equals("已过期");
        } catch (Exception ignored) {
            return false;
        }
    }
}
