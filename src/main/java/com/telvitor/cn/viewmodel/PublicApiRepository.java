/*
 * Sends the app-level requests: an activation report, the startup data fetch, and the real-name
 * check. Each request uses the same ViseHttp pattern as the login repository: cancel by tag, add
 * headers from HeadersUtils, then subscribe. getStart spreads its reply over several places: the
 * dictionary goes to startData, and each appConfig switch is persisted through
 * SharedPreferencesUtils. isIdVerify and isRealName carry the two verification flags to observers.
 */
package com.telvitor.cn.viewmodel;

import android.annotation.SuppressLint;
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
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.HttpResponseUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublicApiRepository {
    private String TAG = "PublicApiRepository";

    /**
     * reportActivate posts every reply here unchecked; failures post nothing.
     */
    public final MutableLiveData<JSONObject> reportActivateData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> startData = new MutableLiveData<>();
    /**
     * Fed only by isRealName() from data.isIdVerified. isIdVerify is fed by getStart from the
     * idVerifySwitch config flag, so the two are separate values.
     */
    public final MutableLiveData<Boolean> isRealName = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isIdVerify = new MutableLiveData<>();

    /**
     * 抖音渠道激活统计
     *
     */
    public void reportActivate(){
        // Device info comes from the application context, so no screen context is needed to call
        // this.
        JSONObject params = new JSONObject();
        params.put("oaid", DeviceID.getOAID());
        params.put("androidId", DeviceID.getAndroidID(MyApplication.application));
        params.put("bdId", ChannelReader.get(MyApplication.application));
        params.put("ua", SystemUtils.getWebViewUA(MyApplication.application));
        // The fields go flat as {oaid, androidId, bdId, ua}, not nested under uniqueDeviceInfo as
        // in the login bodies.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params.toJSONString());
        Log.d(TAG,HeadersUtils.addHeaders("/promote/douyin/public/reportActivate",params.toJSONString()).toString());

        ViseHttp.cancelTag("reportActivate");
        ViseHttp
                .RETROFIT()
                .tag("reportActivate")
                .addHeaders(HeadersUtils.addHeaders("/promote/douyin/public/reportActivate",params.toJSONString()))
                .create(PublicApiService.class).reportActivate(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        reportActivateData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

    /**
     * 请求启动信息，拉取字典表
     *
     */
    @SuppressLint("WrongConstant")
    public void getStart(){
        // The tag is named after the endpoint rather than the method.
        ViseHttp.cancelTag("getAppInitialData");
        Log.d(TAG,HeadersUtils.addHeaders("/public/getAppInitialData").toString());
        ViseHttp
                .RETROFIT()
                .tag("getAppInitialData")
                .addHeaders(HeadersUtils.addHeaders("/public/getAppInitialData"))
                .create(PublicApiService.class).getStartInfo()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Proceeds only when HttpResponseUtil.checkResponse accepts the reply, and
                        // then only for code 0. Other replies return with nothing posted or
                        // stored.
                        if(HttpResponseUtil.checkResponse(data)){
                            if(data.getLong("code") == 0){
                                try {
                                    // The dictionary is posted to startData before any appConfig
                                    // value is read, so a missing switch below still leaves
                                    // startData posted.
                                    JSONObject appDictionary = new JSONObject(data.getJSONObject("data").getJSONObject("appDictionary"));
                                    startData.postValue(appDictionary);
                                    // Each getBoolean returns a Boolean that is unboxed here. A
                                    // missing key yields null, and the unboxing throws into the
                                    // catch. Because all six reads come before any preference
                                    // write, one missing switch among them skips every write.
                                    boolean paySwitch = data.getJSONObject("data").getJSONObject("appConfig").getBoolean("paySwitch");
                                    boolean aliPaySwitch = data.getJSONObject("data").getJSONObject("appConfig").getBoolean("aliPaySwitch");
                                    boolean wechatPaySwitch = data.getJSONObject("data").getJSONObject("appConfig").getBoolean("wechatPaySwitch");
                                    boolean auditSwitch = data.getJSONObject("data").getJSONObject("appConfig").getBoolean("auditSwitch");
                                    boolean hasNewVersion = data.getJSONObject("data").getJSONObject("appConfig").getBoolean("hasNewVersion");
                                    boolean idVerifySwitch = data.getJSONObject("data").getJSONObject("appConfig").getBoolean("idVerifySwitch");
                                    SharedPreferencesUtils.setParam("PAY_SWITCH",paySwitch);
                                    SharedPreferencesUtils.setParam("AUDIT_SWITCH",auditSwitch);
                                    SharedPreferencesUtils.setParam("HAS_NEW_VERSION",hasNewVersion);
                                    SharedPreferencesUtils.setParam("ID_VERIFY_SWITCH",idVerifySwitch);
                                    SharedPreferencesUtils.setParam("ALi_PAY_SWITCH",aliPaySwitch);
                                    SharedPreferencesUtils.setParam("WX_PAY_SWITCH",wechatPaySwitch);
                                    // huaweiPaySwitch is read last. If only it is missing, the six
                                    // switches above are already stored, but isIdVerify is not
                                    // posted.
                                    SharedPreferencesUtils.setParam("huaweiPaySwitch",data.getJSONObject("data").getJSONObject("appConfig").getBoolean("huaweiPaySwitch").booleanValue());
                                    // Posted only on this full success path; any exception above
                                    // leaves isIdVerify without a new value.
                                    isIdVerify.postValue(idVerifySwitch);
                                }catch (Exception e){
                                    ToastUtils.showToast("获取数据失败");
                                }

                            }
                        }

                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Failures are only logged; startData and isIdVerify receive nothing.
                        Log.d(TAG,errMsg);
                    }
                }));
    }

    /**
     * 判断是否实名
     *
     */
    @SuppressLint("WrongConstant")
    public void isRealName(){
        ViseHttp.cancelTag("isRealName");
        Log.d(TAG,HeadersUtils.addHeaders("/user/userAppSwitch").toString());
        ViseHttp
                .RETROFIT()
                .tag("isRealName")
                .addHeaders(HeadersUtils.addHeaders("/user/userAppSwitch"))
                .create(PublicApiService.class).isRealName()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Same gate as getStart: checkResponse must pass and code must be 0.
                        if(HttpResponseUtil.checkResponse(data)){
                            if(data.getLong("code") == 0){
                                try {
                                    // A missing isIdVerified key throws on unboxing and shows the
                                    // toast instead of posting.
                                    boolean value = data.getJSONObject("data").getBoolean("isIdVerified");
                                    isRealName.postValue(value);
                                }catch (Exception e){
                                    ToastUtils.showToast("获取数据失败");
                                }

                            }
                        }

                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failed request is only logged, so isRealName keeps its previous value.
                        Log.d(TAG,errMsg);
                    }
                }));
    }
}
