/*
 * Sends three JSON POST requests through HomeService and turns each reply into a value on one of
 * three MutableLiveData fields, which HomeViewModel hands to the UI. Each method builds a JSON
 * body and derives request headers from the endpoint path and that same serialized body. It then
 * cancels any request still running under its own tag and subscribes with a callback.
 * HttpResponseUtil.checkResponse decides success or failure, and results go out through postValue,
 * so the callbacks may run on any thread.
 */
package com.telvitor.cn.page.home.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.entity.VoicePackBean;
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.HttpResponseUtil;
import com.telvitor.cn.utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeRepository {
    private static final String TAG = "HomeRepository";
    /**
     * Holds the latest parsed sound list; a rejected reply or a network failure posts nothing, so
     * observers keep the previous list.
     */
    public MutableLiveData<List<VoicePackBean>> voicePacks = new MutableLiveData<>();
    /**
     * Gets true after an accepted mark request and false after a rejected reply or a network
     * failure.
     */
    public MutableLiveData<Boolean> collectFlag = new MutableLiveData<>();
    /**
     * Gets false on every path except an accepted reply whose data object carries isValid true.
     */
    public MutableLiveData<Boolean> validateFlag = new MutableLiveData<>();

    public void getSounds(int type, int pageNum, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        // pageNum goes into the body as a string, while pageSize and voiceType go in as numbers.
        jsonObject.put("pageNum", pageNum + "");
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("voiceType", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        // The logged headers and the sent headers are built from the same path and body string, so
        // the log shows what the request carries.
        Log.d(TAG, HeadersUtils.addHeaders("/apps/change/voice/public/sounds", jsonObject.toJSONString()).toString());
        // Cancelling the tag first means a second call made before the first one returns drops the
        // older request, so only the newest page reaches voicePacks.
        ViseHttp.cancelTag("soundList");
        ViseHttp.RETROFIT().tag("soundList")
                .addHeaders(HeadersUtils.addHeaders("/apps/change/voice/public/sounds", jsonObject.toJSONString()))
                .create(HomeService.class)
                .soundList(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject jsonObject) {
                        if (HttpResponseUtil.checkResponse(jsonObject)) {
                            // The data array is serialized back to text and parsed again into a
                            // list of VoicePackBean objects.
                            List<VoicePackBean> listBean = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), VoicePackBean.class);
                            voicePacks.postValue(listBean);
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only shows a toast; voicePacks keeps whatever it held before.
                        ToastUtils.showToast(msg);
                    }
                }));
    }

    public void collectSound(int soundId, boolean isMarked) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("soundId", soundId);
        jsonObject.put("isMarked", isMarked);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/apps/change/voice/mark/sounds", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("collectSound");
        ViseHttp.RETROFIT().tag("collectSound")
                .addHeaders(HeadersUtils.addHeaders("/apps/change/voice/mark/sounds", jsonObject.toJSONString()))
                .create(HomeService.class)
                .collectSound(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject jsonObject) {
                        if (HttpResponseUtil.checkResponse(jsonObject)) {
                            // The app-wide flag is set on any accepted reply, whether isMarked was
                            // true or false.
                            MyApplication.isCollectVoice = true;
                            collectFlag.postValue(true);
                        } else {
                            collectFlag.postValue(false);
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Posting false here as well means an observer waiting on collectFlag
                        // always gets an answer, even when the request never reached the server.
                        collectFlag.postValue(false);
                        ToastUtils.showToast(msg);
                    }
                }));
    }

    public void idCardValidation(String name, String idCardNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("idCardNo", idCardNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/basic/v2/idCardValidation", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("idCardValidation");
        ViseHttp.RETROFIT().tag("idCardValidation")
                .addHeaders(HeadersUtils.addHeaders("/basic/v2/idCardValidation", jsonObject.toJSONString()))
                .create(HomeService.class)
                .idCardValidation(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject jsonObject) {
                        if (HttpResponseUtil.checkResponse(jsonObject)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // A reply without a data object counts as invalid, so the observer
                            // still receives false rather than nothing.
                            if (data != null) {
                                boolean isValid = data.getBoolean("isValid");
                                validateFlag.postValue(isValid);
                                // This toast appears only when the server answered and judged the
                                // ID invalid; onFail shows the server message instead, and the
                                // other false paths show nothing.
                                if (!isValid) {
                                    ToastUtils.showToast("\u8eab\u4efd\u8bc1\u4e0d\u5bf9\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                                }
                            } else {
                                validateFlag.postValue(false);
                            }
                        } else {
                            validateFlag.postValue(false);
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        validateFlag.postValue(false);
                        ToastUtils.showToast(msg);
                    }
                }));
    }
}
