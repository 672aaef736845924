/*
 * Holds the two parts of an order-result response: a typed payment state, and the user profile
 * kept as a raw JSON object whose fields are read by key.
 */
package com.telvitor.cn.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * data of /order/{orderNo}/result: the order's payment state and the user's profile.
 */
public class QueryOrder {
    private OrderResult orderResult;
    private JSONObject userInfo;

    public OrderResult getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(OrderResult orderResult) {
        this.orderResult = orderResult;
    }

    public JSONObject getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nested holder for the order state. payStatus is an int, so a missing value reads as 0, which
     * is not the paid value 1.
     */
    public static class OrderResult {
        /**
         * 1 = paid.
         */
        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
