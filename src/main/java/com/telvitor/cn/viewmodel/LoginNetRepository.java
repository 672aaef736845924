/*
 * Runs the account requests behind the login flow (four sign-in variants, plus SMS code, user
 * info, logout and account cancellation) against the LoginService endpoints through ViseHttp's
 * Retrofit builder. Each method builds a fastjson body where one is needed, cancels the request
 * under its own tag, attaches headers that HeadersUtils computes from the endpoint path and, for
 * requests with a body, from the same JSON text, then subscribes with a callback. Callbacks hand
 * replies to observers through one MutableLiveData per request kind. The login callbacks first
 * check the code field and write the returned jwt under token in SharedPreferencesUtils before
 * posting.
 */
package com.telvitor.cn.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.baidu.appwalle.ChannelReader;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.utils.DeviceUtil;
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state besides the LiveData below, and each method may be called again at any time. The
 * callbacks use postValue, so they may post from any thread; if several values arrive before the
 * main thread runs, only the latest is delivered.
 */
public class LoginNetRepository {
    private String TAG = "LoginNetRepository";

    /**
     * Shared by all four logins, so an observer cannot tell which method produced a reply except
     * from its content. Replies with a non-zero code and failed requests never reach it.
     */
    public final MutableLiveData<JSONObject> loginSuccessData = new MutableLiveData<>();

    /**
     * Fed only by getPhoneCode, and only with replies whose code is 0.
     */
    public final MutableLiveData<JSONObject> smsSuccessData = new MutableLiveData<>();

    /**
     * Gets every getUserInfo reply whatever its code, and null when the request fails, so
     * observers must handle both.
     */
    public final MutableLiveData<JSONObject> userInfoData = new MutableLiveData<>();

    /**
     * Posted with the raw logout reply without checking code; a failed request posts nothing.
     */
    public final MutableLiveData<JSONObject> logoutData = new MutableLiveData<>();

    /**
     * Like logoutData: the raw reply, unchecked, and no event on failure.
     */
    public final MutableLiveData<JSONObject> cancelAccountData = new MutableLiveData<>();

    /**
     * 华为账号登录
     *
     * @param openId      openId
     */
    public void loginByHw(Context context,String openId){
        JSONObject params = new JSONObject();
        // Unlike the other logins, oaid and androidId come from values stored earlier in
        // SharedPreferencesUtils rather than from DeviceID, and fall back to empty strings when
        // nothing was stored. This method also does not clear the token first.
        String oaid =(String) SharedPreferencesUtils.getParam("oaid","");
        String androidId = (String) SharedPreferencesUtils.getParam("androidId","");
        JSONObject data = new JSONObject();
        params.put("oaid",oaid);
        params.put("androidId",androidId);
        params.put("bdId", ChannelReader.get(MyApplication.application));
        params.put("ua", SystemUtils.getWebViewUA(context));
        // The same stable device id as the other logins send.
        data.put("anonymousDeviceId", DeviceUtil.getAnonymousDeviceId());
        // The openId argument goes under the key code, the same key loginByWechat uses for its
        // code.
        data.put("code",openId);
        // Device fields travel nested, so the body looks like {anonymousDeviceId, code,
        // uniqueDeviceInfo:{oaid, androidId, bdId, ua}}.
        data.put("uniqueDeviceInfo",params);
        // data must not change after this point: the headers below are computed again from
        // data.toJSONString(), so body and headers come from the same text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),data.toJSONString());
        // The headers are built here only for logging, and the request chain builds them again.
        Log.d(TAG,HeadersUtils.addHeaders("/user/public/loginByHuawei",data.toJSONString()).toString());
        // Uses the same tag that the chain below registers, so a repeated login call targets the
        // earlier request still under that tag.
        ViseHttp.cancelTag("loginByHw");
        ViseHttp
                .RETROFIT()
                .tag("loginByHw")
                .addHeaders(HeadersUtils.addHeaders("/user/public/loginByHuawei",data.toJSONString()))
                .create(LoginService.class).loginByHw(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // A reply with a non-zero code shows a fixed toast and returns, so no
                        // token is saved and loginSuccessData is not posted.
                        if(data.getLong("code") != 0){
                            ToastUtils.showToast("登录异常");
                            return null;
                        }
                        if (data.getLong("code") == 0) {
                            // Stores data.jwt as the token; this login stores no LoginInfo, unlike
                            // the other three.
                            SharedPreferencesUtils.setParam("token",data.getJSONObject("data").getString("jwt"));
                            // Only this login method posts true on the LiveEventBus channel named
                            // login.
                            LiveEventBus.get("login").post(true);
                        }
                        loginSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Request failures appear only as a toast of errMsg, and no LiveData is
                        // posted.
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * 微信账号登录
     *
     * @param code      openId
     */
    public void loginByWechat(Context context,String code){
        // Clears the stored token before the request, so the token stays empty until a successful
        // reply writes a new jwt, even if this login fails.
        SharedPreferencesUtils.setParam("token","");
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        // oaid and androidId are read live from DeviceID at call time, not from stored
        // preferences.
        params.put("oaid", DeviceID.getOAID());
        params.put("androidId", DeviceID.getAndroidID(context));
        params.put("bdId", ChannelReader.get(MyApplication.application));
        params.put("ua", SystemUtils.getWebViewUA(context));
        data.put("anonymousDeviceId", DeviceUtil.getAnonymousDeviceId());
        data.put("code",code);
        data.put("uniqueDeviceInfo",params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),data.toJSONString());
        Log.d(TAG,HeadersUtils.addHeaders("/user/public/loginByWechat",data.toJSONString()).toString());
        // Same tag scheme as the other methods: one pending loginByWechat request per tag.
        ViseHttp.cancelTag("loginByWechat");
        ViseHttp
                .RETROFIT()
                .tag("loginByWechat")
                .addHeaders(HeadersUtils.addHeaders("/user/public/loginByWechat",data.toJSONString()))
                .create(LoginService.class).loginByWechat(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // A non-zero code stops here with a toast; nothing is stored or posted.
                        if(data.getLong("code") != 0){
                            ToastUtils.showToast("登录异常");
                            return null;
                        }
                        if(data.getLong("code") == 0){
                            SharedPreferencesUtils.setParam("token",data.getJSONObject("data").getString("jwt"));
                            // Stores data.userInfo as JSON text under LoginInfo; getUserInfo later
                            // overwrites the same key with its whole data object.
                            SharedPreferencesUtils.setParam("LoginInfo",data.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                        }
                        loginSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * QQ账号登录
     *
     * @param openId      openId
     */
    public void loginByQQ(Context context,String accessToken,String openId){
        // Empties the token up front, as loginByWechat does.
        SharedPreferencesUtils.setParam("token","");
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        params.put("oaid", DeviceID.getOAID());
        params.put("androidId", DeviceID.getAndroidID(context));
        params.put("bdId", ChannelReader.get(MyApplication.application));
        params.put("ua", SystemUtils.getWebViewUA(context));
        data.put("anonymousDeviceId", DeviceUtil.getAnonymousDeviceId());
        data.put("openId",openId);
        // Unlike the code-based logins, this body carries both openId and accessToken, e.g.
        // {anonymousDeviceId, openId, accessToken, uniqueDeviceInfo:{...}}.
        data.put("accessToken",accessToken);
        data.put("uniqueDeviceInfo",params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),data.toJSONString());
        Log.d(TAG,HeadersUtils.addHeaders("/user/public/loginByQQ",data.toJSONString()).toString());
        ViseHttp.cancelTag("loginByQQ");
        ViseHttp
                .RETROFIT()
                .tag("loginByQQ")
                .addHeaders(HeadersUtils.addHeaders("/user/public/loginByQQ",data.toJSONString()))
                .create(LoginService.class).loginByQQ(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Same guard as the other logins: a non-zero code only shows a toast.
                        if(data.getLong("code") != 0){
                            ToastUtils.showToast("登录异常");
                            return null;
                        }
                        if(data.getLong("code") == 0){
                            SharedPreferencesUtils.setParam("token",data.getJSONObject("data").getString("jwt"));
                            // Token and LoginInfo are written from the same data object before the
                            // reply is posted.
                            SharedPreferencesUtils.setParam("LoginInfo",data.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                        }
                        loginSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    @SuppressLint("WrongConstant")
    public void getUserInfo(){
        // There is no body, so the one-argument addHeaders derives headers from the path alone.
        Log.d(TAG,HeadersUtils.addHeaders("/user/getUserInfo").toString());
        ViseHttp.cancelTag("getUserInfo");
        Log.d(TAG,HeadersUtils.addHeaders("/user/getUserInfo").toString());

        ViseHttp
                .RETROFIT()
                .tag("getUserInfo")
                .addHeaders(HeadersUtils.addHeaders("/user/getUserInfo"))
                .create(LoginService.class).getUserInfo()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // On code 0, the whole data object (not a nested userInfo) is stored under
                        // LoginInfo. Any exception there, e.g. when data is absent, is swallowed
                        // so the reply is still posted.
                        if (data.getLong("code") == 0) {
                            try {
                                SharedPreferencesUtils.setParam("LoginInfo",data.getJSONObject("data").toJSONString());
                            }catch (Exception e){

                            }
                        }
                        // Every reply is posted, including ones with a non-zero code, so observers
                        // must check code themselves.
                        userInfoData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Posting null on failure still gives observers an event, which they must
                        // treat as no user info.
                        userInfoData.postValue(null);
                    }
                }));
    }

    /**
     * 退出登录
     */
    @SuppressLint("WrongConstant")
    public void logout(){
        Log.d(TAG,HeadersUtils.addHeaders("/user/logout").toString());
        ViseHttp.cancelTag("logout");
        //执行请求
        ViseHttp
                .RETROFIT()
                .tag("logout")
                .addHeaders(HeadersUtils.addHeaders("/user/logout"))
                .create(LoginService.class).logout()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Posts the reply as is; this method clears no stored token or LoginInfo
                        // itself.
                        logoutData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

    /**
     * 注销账号
     */
    @SuppressLint("WrongConstant")
    public void cancelAccount(){
        Log.d(TAG,HeadersUtils.addHeaders("/user/cancelAccount").toString());
        ViseHttp.cancelTag("cancelAccount");
        //执行请求
        ViseHttp
                .RETROFIT()
                .tag("cancelAccount")
                .addHeaders(HeadersUtils.addHeaders("/user/cancelAccount"))
                .create(LoginService.class).cancelAccount()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                       // Same handling as logout: the reply is posted without checking code or
                       // clearing stored values.
                       cancelAccountData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

    /**
     * 获取验证码
     *
     * @param phone      手机号
     */
    public void getPhoneCode(String phone){
        JSONObject params = new JSONObject();
        // The body is only {phoneNumber}; no device info is sent to this endpoint.
        params.put("phoneNumber",phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params.toJSONString());
        Log.d(TAG,HeadersUtils.addHeaders("/public/getSmsCode",params.toJSONString()).toString());
        ViseHttp.cancelTag("getPhoneCode");
        ViseHttp
                .RETROFIT()
                .tag("getPhoneCode")
                .addHeaders(HeadersUtils.addHeaders("/public/getSmsCode",params.toJSONString()))
                .create(LoginService.class).getSmsCode(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // A non-zero code shows a fixed toast and skips smsSuccessData, so
                        // observers fire only when the server reports code 0.
                        if(data.getLong("code") != 0){
                            ToastUtils.showToast("获取异常");
                            return null;
                        }
                        smsSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * 手机号登录
     *
     * @param phone      手机号
     * @param code       验证码
     */
    public void loginByPhone(Context context,String phone,String code){
        // Empties the token before the request, so a failed SMS login also leaves no token stored.
        SharedPreferencesUtils.setParam("token","");
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        params.put("oaid", DeviceID.getOAID());
        params.put("androidId", DeviceID.getAndroidID(context));
        params.put("bdId", ChannelReader.get(MyApplication.application));
        params.put("ua", SystemUtils.getWebViewUA(context));
        data.put("anonymousDeviceId", DeviceUtil.getAnonymousDeviceId());
        data.put("phone",phone);
        // The phone number and SMS code go as phone and smsCode, next to the nested
        // uniqueDeviceInfo.
        data.put("smsCode",code);
        data.put("uniqueDeviceInfo",params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),data.toJSONString());
        Log.d(TAG,HeadersUtils.addHeaders("/user/public/loginBySMS",data.toJSONString()).toString());
        ViseHttp.cancelTag("loginByPhone");
        ViseHttp
                .RETROFIT()
                .tag("loginByPhone")
                .addHeaders(HeadersUtils.addHeaders("/user/public/loginBySMS",data.toJSONString()))
                .create(LoginService.class).loginByPhone(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // A non-zero code only shows a toast and returns.
                        if(data.getLong("code") != 0){
                            ToastUtils.showToast("登录异常");
                            return null;
                        }
                        if(data.getLong("code") == 0){
                            SharedPreferencesUtils.setParam("token",data.getJSONObject("data").getString("jwt"));
                            // Stores token and LoginInfo the same way the third-party logins do.
                            SharedPreferencesUtils.setParam("LoginInfo",data.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                        }
                        loginSuccessData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

}
