// Stand-in for HMS Account Kit's parameter builder (com.huawei.hms.support.account.request.AccountAuthParamsHelper).
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper(AccountAuthParams params) {
    }

    /** Asks for an authorization code; no sign-in ever completes here, so no code is issued. */
    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
