// Stand-in for the HMS IAP purchase-intent result (com.huawei.hms.iap.entity.PurchaseIntentResult); never produced here.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private Status status;

    public Status getStatus() {
        return status;
    }
}
