// Stand-in for the HMS IAP entry point (com.huawei.hms.iap.Iap).
package com.huawei.hms.iap;

import android.app.Activity;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
