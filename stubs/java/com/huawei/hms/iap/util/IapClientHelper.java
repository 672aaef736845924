// Stand-in for the HMS IAP intent helper (com.huawei.hms.iap.util.IapClientHelper).
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.iap.entity.OrderStatusCode;

public final class IapClientHelper {
    private IapClientHelper() {
    }

    /** No HMS screen runs here: whatever intent is handed in, its answer counts as cancelled. */
    public static int parseRespCodeFromIntent(Intent intent) {
        return OrderStatusCode.ORDER_STATE_CANCEL;
    }
}
