/*
 * Runs a text-audit request and loads voice-change settings, publishing both results through two
 * LiveData fields that the view model hands to observers. auditText sends the text as a JSON POST
 * through the Retrofit service, and its callback turns the server's verdict into textFlag.
 * getCharacters posts the local settings list into characters.
 */
package com.telvitor.cn.page.textchange.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.telvitor.cn.data.DataExt;
import com.telvitor.cn.entity.ChangeSettingEntity;
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.HttpResponseUtil;
import com.telvitor.cn.utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TextChangeRepository {

    private static final String TAG = TextChangeRepository.class.getSimpleName();

    public MutableLiveData<List<ChangeSettingEntity>> characters = new MutableLiveData<>();

    /**
     * Set to true when the audit passes and to false when it is rejected; a failed request posts
     * nothing, so observers see no change.
     */
    public MutableLiveData<Boolean> textFlag = new MutableLiveData<>();


    public void getCharacters() {
        characters.postValue(DataExt.getVoiceChangeData());
    }

    public void auditText(String text) {
        JSONObject params = new JSONObject();
        params.put("text",text);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/basic/auditText",params.toJSONString()).toString());
        // Cancels any audit still in flight under the same tag, so only the latest text's verdict
        // reaches textFlag.
        ViseHttp.cancelTag("auditText");
        // Headers are computed from the endpoint path plus the exact JSON body string, the same
        // inputs that are logged above.
        ViseHttp.RETROFIT()
                .tag("auditText")
                .addHeaders(HeadersUtils.addHeaders("/basic/auditText",params.toJSONString()))
                .create(TextChangeService.class)
                .auditText(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback< JSONObject >() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        // Only a response accepted by checkResponse is read. The data object's
                        // pass flag picks the outcome, and a rejection also shows the server's
                        // riskDescription as a toast.
                        if (HttpResponseUtil.checkResponse(data)){
                            JSONObject object = data.getJSONObject("data");
                            if (object.getBoolean("pass")){
                                textFlag.postValue(true);
                            }else {
                                ToastUtils.showToast (object.getString("riskDescription"));
                                textFlag.postValue(false);

                            }

                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Errors only show a toast and leave textFlag untouched.
                        ToastUtils.showToast(errMsg);
                    }}));
    }

}
