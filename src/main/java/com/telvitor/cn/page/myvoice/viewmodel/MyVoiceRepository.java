/*
 * Fetches the user's own voices and collected voices, and renames or deletes a voice, publishing
 * each result through a public LiveData. Each method builds a small JSON body and passes it with
 * the endpoint path to HeadersUtils.addHeaders. It then cancels any pending request with the same
 * tag and calls the matching MyVoiceService method. Responses that pass
 * HttpResponseUtil.checkResponse become a bean list parsed from "data", or a true flag. Failures
 * show errMsg as a toast, and rename and delete also post false.
 */
package com.telvitor.cn.page.myvoice.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.telvitor.cn.entity.ChangeVoiceBean;
import com.telvitor.cn.entity.VoicePackBean;
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.HttpResponseUtil;
import com.telvitor.cn.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的声音仓库
 *
 */
public class MyVoiceRepository {
    private static final String TAG = MyVoiceRepository.class.getSimpleName();


    /**
     * Holds only the last page fetched; each successful fetch replaces the list instead of
     * appending to it, so merging pages is left to the observer.
     */
    public MutableLiveData<List<ChangeVoiceBean>> myChangedVoice = new MutableLiveData<>();
    public MutableLiveData<List<VoicePackBean>> myCollectedVoice = new MutableLiveData<>();

    /**
     * True only when checkResponse passes, false on a rejected response or a failed call; as
     * LiveData, a newly attached observer receives the last value again.
     */
    public MutableLiveData<Boolean> modifyNameFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> removeFlag = new MutableLiveData<>();

    public void getMyChangedVoice(int pageNum,int pageSize) {

        JSONObject params = new JSONObject();
        // pageNum is sent as a string and pageSize as a number, e.g. 2 and 20 give "pageNum":"2"
        // and "pageSize":20.
        params.put("pageNum",""+pageNum);
        params.put("pageSize",pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());

        String path = "/apps/change/voice/user/sounds/list";
        // Headers depend on the path and the exact serialized body, so params must be complete
        // before this point; the request below rebuilds them from the same inputs.
        HashMap headers = HeadersUtils.addHeaders(path, params.toJSONString());

        Log.d(TAG, headers.toString());
        // Cancelling the tag first drops an earlier list request still running, so repeated calls
        // let only the latest response reach myChangedVoice.
        ViseHttp.cancelTag("userSounds");
        ViseHttp.RETROFIT()
                .tag("userSounds")
                .addHeaders(HeadersUtils.addHeaders(path, params.toJSONString()))
                .create(MyVoiceService.class)
                .userSounds(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject t) {

                        // A response that fails the check posts nothing, so observers keep the
                        // previous list.
                        if (HttpResponseUtil.checkResponse(t)){
                            JSONArray data = t.getJSONArray("data");
                            // Each element of the "data" array is mapped onto ChangeVoiceBean by
                            // re-parsing its JSON text.
                            List<ChangeVoiceBean> changedVoice = JSON.parseArray(data.toJSONString(),ChangeVoiceBean.class);
                            // postValue can be called from any thread and is delivered on the main
                            // thread; if several posts land before dispatch, only the last is
                            // seen.
                            myChangedVoice.postValue(changedVoice);
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // errCode is ignored and myChangedVoice stays unchanged.
                        ToastUtils.showToast(errMsg);
                    }
                }));


    }



    public void getMyCollectedVoice(int pageNum,int pageSize) {

        JSONObject params = new JSONObject();
        params.put("pageNum",""+pageNum);
        params.put("pageSize",pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());

        String path = "/apps/change/voice/mark/sounds/list";
        HashMap headers = HeadersUtils.addHeaders(path, params.toJSONString());

        Log.d(TAG, headers.toString());
        // This tag differs from "userSounds", so both lists can load at once without cancelling
        // each other.
        ViseHttp.cancelTag("markSounds");
        ViseHttp.RETROFIT()
                .tag("markSounds")
                .addHeaders(HeadersUtils.addHeaders(path, params.toJSONString()))
                .create(MyVoiceService.class)
                .markSounds(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject t) {
                        if (HttpResponseUtil.checkResponse(t)){
                            JSONArray data = t.getJSONArray("data");
                            List<VoicePackBean> collectedVoice = JSON.parseArray(data.toJSONString(),VoicePackBean.class);
                            myCollectedVoice.postValue(collectedVoice);
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));


    }



    public void modifyName(int id,String soundName) {

        JSONObject params = new JSONObject();
        params.put("id",id);
        params.put("soundName",soundName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());

        String path = "/apps/change/voice/user/sounds/modifyName";
        HashMap headers = HeadersUtils.addHeaders(path, params.toJSONString());

        Log.d(TAG, headers.toString());
        ViseHttp.cancelTag("modifyName");
        ViseHttp.RETROFIT()
                .tag("modifyName")
                .addHeaders(HeadersUtils.addHeaders(path, params.toJSONString()))
                .create(MyVoiceService.class)
                .modifyName(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject t) {
                        if (HttpResponseUtil.checkResponse(t)){
                            modifyNameFlag.postValue(true);
                        }else {
                            // A rejected rename posts the same false as a failed call, so the flag
                            // alone cannot tell the two apart.
                            modifyNameFlag.postValue(false);
                            return null;
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        modifyNameFlag.postValue(false);
                        ToastUtils.showToast(errMsg);
                    }
                }));


    }



    public void removeSound(int id) {

        JSONObject params = new JSONObject();
        // Only the id is sent; the local lists are not changed here, so a removeFlag observer must
        // refresh or drop the item itself.
        params.put("id",id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());

        String path = "/apps/change/voice/user/sounds/remove";
        HashMap headers = HeadersUtils.addHeaders(path, params.toJSONString());

        Log.d(TAG, headers.toString());
        ViseHttp.cancelTag("removeSound");
        ViseHttp.RETROFIT()
                .tag("removeSound")
                .addHeaders(HeadersUtils.addHeaders(path, params.toJSONString()))
                .create(MyVoiceService.class)
                .removeSound(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject t) {
                        if (HttpResponseUtil.checkResponse(t)){
                            removeFlag.postValue(true);
                        }else {
                            removeFlag.postValue(false);
                            return null;
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        removeFlag.postValue(false);
                        ToastUtils.showToast(errMsg);
                    }
                }));


    }

}
