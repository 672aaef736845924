// Stand-in for a signed-in HUAWEI ID (com.huawei.hms.support.account.result.AuthAccount); never produced here.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private String authorizationCode;

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
