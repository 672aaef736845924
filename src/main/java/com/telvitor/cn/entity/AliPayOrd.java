package com.telvitor.cn.entity;

/**
 * data of /order/v2/alipay/payOrder. signType 2: body is a URI for the Alipay app; otherwise body
 * is the order string for PayTask.
 */
public class AliPayOrd {
    private int signType;
    private String body;

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
