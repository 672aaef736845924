/*
 * Sends the product-list, pre-order and payment requests and publishes each parsed response into a
 * LiveData field that callers observe. Every public method follows the same path: build a fastjson
 * body, compute headers with HeadersUtils from the endpoint path and the body text, cancel any
 * earlier request under that method's tag, then issue the call through an OrderService proxy from
 * ViseHttp with ApiTransformer.norTransformer applied. Successes are posted with postValue and
 * failures show a toast, except in the order-result poll, whose failures are dropped. The two
 * product-list methods share one LiveData, while each order call has its own.
 */
package com.telvitor.cn.page.vip.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.baidu.appwalle.ChannelReader;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.entity.AliPayOrd;
import com.telvitor.cn.entity.QueryOrder;
import com.telvitor.cn.net.ApiResponse;
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderNetRepository {
    private String TAG = "LauncherNetRepository";
    /**
     * One LiveData per endpoint holds that endpoint's latest successful response. postValue is
     * used because the subscriber callbacks may run off the main thread; observers get the value
     * on the main thread, and if two posts land before it runs, only the later one is delivered.
     */
    public final MutableLiveData<JSONObject> appProductListV2Data = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> createPreOrderData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> hwPayOrderData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> wechatPayOrderData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> alipayPayOrderData = new MutableLiveData<>();
    /**
     * The V2 Alipay and order-result streams carry typed ApiResponse objects instead of raw
     * JSONObject, so observers read fields without parsing JSON.
     */
    public final MutableLiveData<ApiResponse<AliPayOrd>> alipayPayOrderDataV2 = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse<QueryOrder>> autoQueryData = new MutableLiveData<>();


    /**
     * Besides productType and showPlaceType, this request nests a deviceInfo object with oaid,
     * androidId, imei and ua. For example, productType 1 and showPlaceType 2 yield a body with
     * those two numbers plus the deviceInfo object.
     */
    public void getAppProductListV3(int productType,int showPlaceType) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("productType", productType);
        jsonObjValues.put("showPlaceType", showPlaceType);
        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("oaid", DeviceID.getOAID());
        deviceInfo.put("androidId", DeviceID.getAndroidID(MyApplication.application));
        deviceInfo.put("imei", ChannelReader.get(MyApplication.application));
        deviceInfo.put("ua", SystemUtils.getWebViewUA(MyApplication.application));
        jsonObjValues.put("deviceInfo", deviceInfo);
        // The body is sent as application/json text; the same toJSONString output is passed to
        // HeadersUtils below, so the headers are computed from exactly the text that is sent.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObjValues.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/public/getAppProductListV5", jsonObjValues.toJSONString()).toString());
        // Cancelling by tag first means that repeated calls leave only the newest request running,
        // so a slow earlier response cannot overwrite the LiveData after a newer one.
        ViseHttp.cancelTag("getAppProductListV3");
        ViseHttp.RETROFIT().tag("getAppProductListV3").addHeaders(HeadersUtils.addHeaders("/public/getAppProductListV5", jsonObjValues.toJSONString())).create(OrderService.class).getAppProductListV3(jsonBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Posts into the LiveData that getAppProductListPayType also writes, so
                        // observers see whichever product-list response arrived last.
                        appProductListV2Data.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure nothing is posted, so observers keep the previous value and
                        // only the toast shows the server or network message.
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Sends only productType and showPlaceType with no device info. Its own cancel tag lets it run
     * in parallel with getAppProductListV3, and both publish into appProductListV2Data.
     */
    public void getAppProductListPayType(int productType,int showPlaceType) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("productType", productType);
        jsonObjValues.put("showPlaceType", showPlaceType);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObjValues.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/public/getAppProductListByPayType", jsonObjValues.toJSONString()).toString());
        ViseHttp.cancelTag("getAppProductListPayType");
        ViseHttp.RETROFIT().tag("getAppProductListPayType").addHeaders(HeadersUtils.addHeaders("/public/getAppProductListByPayType", jsonObjValues.toJSONString())).create(OrderService.class).getAppProductListPayType(jsonBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        appProductListV2Data.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Sends the product id alone and publishes the response to createPreOrderData. Each later
     * payment method takes an orderNo string instead of a product id.
     */
    public void createPreOrder(String productId) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("productId", productId);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObjValues.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/createPreOrder", jsonObjValues.toJSONString()).toString());
        ViseHttp.cancelTag("createPreOrder");
        ViseHttp.RETROFIT().tag("createPreOrder").addHeaders(HeadersUtils.addHeaders("/order/createPreOrder", jsonObjValues.toJSONString())).create(OrderService.class).createPreOrder(jsonBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        createPreOrderData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * The purchase data goes under the key "inappPurchaseData", with a lower-case p unlike the
     * parameter name. The server reads that key, so renaming the parameter must not change the
     * key.
     */
    public void hwPayOrder(String orderNo, String inAppPurchaseData) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("orderNo", orderNo);
        jsonObjValues.put("inappPurchaseData", inAppPurchaseData);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObjValues.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/huawei/payOrder", jsonObjValues.toJSONString()).toString());
        ViseHttp.cancelTag("hwPayOrder");
        ViseHttp.RETROFIT().tag("hwPayOrder").addHeaders(HeadersUtils.addHeaders("/order/huawei/payOrder", jsonObjValues.toJSONString())).create(OrderService.class).hwPayOrder(jsonBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        hwPayOrderData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Same flow as the other payment calls: the order number alone is sent, and the raw JSON
     * response goes to wechatPayOrderData.
     */
    public void wechatPayOrder(String orderNo) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("orderNo", orderNo);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObjValues.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/wechat/payOrder", jsonObjValues.toJSONString()).toString());
        ViseHttp.cancelTag("wechatPayOrder");
        ViseHttp.RETROFIT().tag("wechatPayOrder").addHeaders(HeadersUtils.addHeaders("/order/wechat/payOrder", jsonObjValues.toJSONString())).create(OrderService.class).wechatPayOrder(jsonBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        wechatPayOrderData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Publishes to alipayPayOrderData, which is separate from the V2 stream, so observers of one
     * never see responses of the other.
     */
    public void alipayPayOrder(String orderNo) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("orderNo", orderNo);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObjValues.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/alipay/payOrder", jsonObjValues.toJSONString()).toString());
        ViseHttp.cancelTag("alipayPayOrder");
        ViseHttp.RETROFIT().tag("alipayPayOrder").addHeaders(HeadersUtils.addHeaders("/order/alipay/payOrder", jsonObjValues.toJSONString())).create(OrderService.class).alipayPayOrder(jsonBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        alipayPayOrderData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Same body as alipayPayOrder, but it targets the v2 path and its callback type is
     * ApiResponse<AliPayOrd>, so the response is published in typed form.
     */
    public void alipayPayOrderV2(String orderNo) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("orderNo", orderNo);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObjValues.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/v2/alipay/payOrder", jsonObjValues.toJSONString()).toString());
        ViseHttp.cancelTag("alipayPayOrderV2");
        ViseHttp.RETROFIT().tag("alipayPayOrderV2").addHeaders(HeadersUtils.addHeaders("/order/v2/alipay/payOrder", jsonObjValues.toJSONString())).create(OrderService.class).alipayPayOrderV2(jsonBody)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<ApiResponse<AliPayOrd>>() {
                    @Override
                    public Object onSuccess(ApiResponse<AliPayOrd> data) {
                        alipayPayOrderDataV2.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }


    /**
     * No request body is sent: orderNo is substituted into the URL path by OrderService.
     * jsonObjValues exists only to feed the header helper and the log line.
     */
    public void autoQueryOrder(String orderNo) {
        JSONObject jsonObjValues = new JSONObject();
        jsonObjValues.put("orderNo", orderNo);
        Log.d(TAG, HeadersUtils.addHeaders("/order/{orderNo}/result", jsonObjValues.toJSONString()).toString());
        // Each new poll cancels an unfinished earlier one, so calling this repeatedly keeps at
        // most one result query in flight.
        ViseHttp.cancelTag("autoQueryOrder");
        ViseHttp.RETROFIT().tag("autoQueryOrder").addHeaders(HeadersUtils.addHeaders("/order/{orderNo}/result", jsonObjValues.toJSONString())).create(OrderService.class).autoQueryOrder(orderNo)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<ApiResponse<QueryOrder>>() {
                    @Override
                    public Object onSuccess(ApiResponse<QueryOrder> data) {
                        autoQueryData.postValue(data);
                        return null;
                    }

                    // A failed query posts nothing and shows no toast, so observers of
                    // autoQueryData simply receive no update for that attempt.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

}
