// Stand-in for the HMS IAP purchase request (com.huawei.hms.iap.entity.PurchaseIntentReq): no purchase can start here, so only the product id (named in the refusal) is kept.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
    }

    public void setDeveloperPayload(String developerPayload) {
    }
}
