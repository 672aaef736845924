/*
 * Sends one feedback submission as a JSON POST and publishes the server's reply through
 * addUserFeedbackData. The body and the request headers are both built from the same JSON string,
 * and the reply passes through ApiTransformer before the callback filters it.
 */
package com.telvitor.cn.page.feedback.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.HttpResponseUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackNetRepository {
    private String TAG = "FeedbackNetRepository";

    /**
     * Receives responses that pass HttpResponseUtil.checkResponse, and code 106 (log in first).
     * Failures reaching onFail post nothing, so observers never hear of them.
     */
    public final MutableLiveData<JSONObject> addUserFeedbackData = new MutableLiveData<>();

    public void addUserFeedback(String contact, String feedbackContent, int feedbackType) {
        // Produces a body such as {"contact":"…","feedbackContent":"…","feedbackType":2}, with the
        // type number passed through unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contact", contact);
        jsonObject.put("feedbackContent", feedbackContent);
        jsonObject.put("feedbackType", feedbackType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toJSONString());
        // Only logs; the request gets its own headers from a second call with the same path and
        // body.
        Log.d(TAG, HeadersUtils.addHeaders("/public/addUserFeedback", jsonObject.toJSONString()).toString());
        // Clears any earlier request under the tag that the new request is about to use, before it
        // is sent.
        ViseHttp.cancelTag("addUserFeedback");
        ViseHttp.RETROFIT().tag("addUserFeedback").addHeaders(
                        HeadersUtils.addHeaders("/public/addUserFeedback", jsonObject.toJSONString()))
                .create(FeedbackService.class)
                .addUserFeedback(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // postValue works from any thread, so the callback's thread does not
                        // matter; other failing codes are dropped here.
                        if (HttpResponseUtil.checkResponse(data) || data.getIntValue("code") == 106) {
                            addUserFeedbackData.postValue(data);
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                }));
    }


}
