// Stand-in for the HMS IAP intent helper (com.huawei.hms.iap.util.IapClientHelper).
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.iap.entity.OrderStatusCode;

public final class IapClientHelper {
    private IapClientHelper() {
    }

    /** The result code a HMS screen put in its result intent ("returnCode"); none ran here: cancelled. */
    public static int parseRespCodeFromIntent(Intent intent) {
        if (intent == null) {
            return OrderStatusCode.ORDER_STATE_CANCEL;
        }
        return intent.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_CANCEL);
    }
}
