// Stand-in for the HMS IAP client (com.huawei.hms.iap.IapClient): no HUAWEI ID and no payment service here, so nothing is ever paid.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    IapClient() {
    }

    /** The environment is never ready: no HUAWEI ID is signed in, and no sign-in screen exists to offer. */
    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.fromException(new IapApiException(
                new Status(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in")));
    }

    /** No purchase screen exists here, so the purchase can't start. */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.fromException(new IapApiException(new Status(OrderStatusCode.ORDER_STATE_FAILED,
                "no payment service for product " + (req == null ? null : req.getProductId()))));
    }

    /** No purchase screen runs here: whatever intent is handed in, the purchase counts as cancelled. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, "purchase cancelled", null);
    }
}
