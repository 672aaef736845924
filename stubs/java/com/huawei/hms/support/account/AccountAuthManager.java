// Stand-in for HMS Account Kit (com.huawei.hms.support.account.AccountAuthManager): no HUAWEI ID sign-in here, every sign-in is cancelled.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public final class AccountAuthManager {
    /** Status code of a sign-in the user cancelled. */
    static final int SIGN_IN_CANCELLED = 2012;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return () -> new Intent("com.huawei.hms.account.signIn");
    }

    /** No sign-in screen exists to answer, so the result is always a cancelled sign-in. */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Task.fromException(new ApiException(new Status(SIGN_IN_CANCELLED, "sign-in cancelled")));
    }
}
