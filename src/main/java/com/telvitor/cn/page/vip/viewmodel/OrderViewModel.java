/*
 * Gives screens a lifecycle-scoped front to OrderNetRepository. Request methods forward their
 * arguments unchanged, and each getter returns the repository's MutableLiveData typed as LiveData,
 * so callers receive a read-only view. A result arrives later on its getter's LiveData. LiveData
 * hands its latest value to observers that subscribe after it arrived, so subscribing before or
 * after the request both work.
 */
package com.telvitor.cn.page.vip.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telvitor.cn.entity.AliPayOrd;
import com.telvitor.cn.entity.QueryOrder;
import com.telvitor.cn.net.ApiResponse;

public class OrderViewModel extends ViewModel {
    /**
     * Integer that screens sharing this ViewModel can set and observe; none of the methods shown
     * here read or write it.
     */
    public final MutableLiveData<Integer> fragmentSwitch = new MutableLiveData<>();
    /**
     * Each OrderViewModel owns its own repository and so its own LiveData. The cancel tags are
     * fixed strings passed to the static ViseHttp.cancelTag, so a request from one instance still
     * cancels a same-named request from another.
     */
    OrderNetRepository orderNetRepository = new OrderNetRepository();

    /**
     * Both getAppProductListV3 and getAppProductListPayType publish here, so one observer receives
     * both kinds of product-list response.
     */
    public LiveData<JSONObject> appProductListV2Data() {
        return orderNetRepository.appProductListV2Data;
    }

    public void getAppProductListV3(int productType,int showPlaceType) {
        orderNetRepository.getAppProductListV3(productType,showPlaceType);
    }

    public void getAppProductListPayType(int productType,int showPlaceType) {
        orderNetRepository.getAppProductListPayType(productType,showPlaceType);
    }

    public LiveData<JSONObject> createPreOrderData() {
        return orderNetRepository.createPreOrderData;
    }

    public void createPreOrder(String productId) {
        orderNetRepository.createPreOrder(productId);
    }

    public LiveData<JSONObject> wechatPayOrderData() {
        return orderNetRepository.wechatPayOrderData;
    }

    public void hwPayOrder(String orderNo, String inAppPurchaseData) {
        orderNetRepository.hwPayOrder(orderNo, inAppPurchaseData);
    }

    public LiveData<JSONObject> hwPayOrderData() {
        return orderNetRepository.hwPayOrderData;
    }

    public void wechatPayOrder(String orderNo) {
        orderNetRepository.wechatPayOrder(orderNo);
    }

    public LiveData<JSONObject> alipayPayOrderData() {
        return orderNetRepository.alipayPayOrderData;
    }

    public LiveData<ApiResponse<AliPayOrd>> alipayPayOrderDataV2() {
        return orderNetRepository.alipayPayOrderDataV2;
    }


    public void alipayPayOrder(String orderNo) {
        orderNetRepository.alipayPayOrder(orderNo);
    }

    public void alipayPayOrderV2(String orderNo) {
        orderNetRepository.alipayPayOrderV2(orderNo);
    }

    public LiveData<ApiResponse<QueryOrder>> autoQueryData() {
        return orderNetRepository.autoQueryData;
    }



    public void autoQueryOrder(String orderNo) {
        orderNetRepository.autoQueryOrder(orderNo);
    }

}
