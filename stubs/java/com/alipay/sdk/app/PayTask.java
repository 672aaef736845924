// Stand-in for Alipay's PayTask (com.alipay.sdk.app.PayTask): no Alipay here and no network; every payment ends unpaid (user cancelled, 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static final String MEMO = "用户取消";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }
}
