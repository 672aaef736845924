/*
 * Drives the voice-change upload flow and exposes its outcomes as LiveData. getUploadTempKey asks
 * the server for temporary storage credentials and a target key, then uploadFile pushes the local
 * recording to that bucket through the COS transfer manager. The resulting access URL either goes
 * to auditAudio, whose verdict lands in audioFlag, or is posted straight to uploadUrl. saveSounds
 * records a finished sound on the server and reports through saveFlag. The context stored by
 * getUploadTempKey is the one uploadFile uses, so an upload only starts from that call.
 */
package com.telvitor.cn.page.voicechange.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.data.DataExt;
import com.telvitor.cn.entity.ChangeSettingEntity;
import com.telvitor.cn.entity.UploadInfo;
import com.telvitor.cn.net.ApiResponse;
import com.telvitor.cn.net.UploadReq;
import com.telvitor.cn.utils.HeadersUtils;
import com.telvitor.cn.utils.HttpResponseUtil;
import com.telvitor.cn.utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VoiceChangeRepository {
    private static final String TAG = VoiceChangeRepository.class.getSimpleName();
    /**
     * Results are published with postValue, so network and upload callbacks may set them from any
     * thread. Observers receive them on the main thread, and when several posts land before
     * delivery only the last one arrives.
     */
    public MutableLiveData<List<ChangeSettingEntity>> characters = new MutableLiveData<>();
    public MutableLiveData<Boolean> audioFlag = new MutableLiveData<>();
    public MutableLiveData<String> uploadUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveFlag = new MutableLiveData<>();
    /**
     * Set by getUploadTempKey and read later by uploadFile when it builds the storage service;
     * nothing else here sets it.
     */
    private Context context;

    public VoiceChangeRepository() {
    }

    /**
     * Posts the locally built list from DataExt; no request is made.
     */
    public void getCharacters() {
        characters.postValue(DataExt.getVoiceChangeData());
    }

    /**
     * isAudit decides where the uploaded file's URL goes: true routes it through auditAudio and so
     * to audioFlag, false posts it to uploadUrl with no review. Each failure in this chain only
     * shows a toast and posts nothing, so observers hear nothing from a failed upload.
     */
    public void getUploadTempKey(Context context, String path, boolean isAudit) {
        this.context = context;
        UploadReq uploadReq = new UploadReq();
        // The substring keeps the leading slash, so "/a/b/rec.pcm" is sent as "biansheng/rec.pcm".
        // path must contain "/", because lastIndexOf returns -1 otherwise and substring(-1) throws.
        // The headers are signed over uploadReq's JSON, the body the converter sends.
        uploadReq.setFileName("biansheng" + path.substring(path.lastIndexOf("/")));
        Log.d(TAG, HeadersUtils.addHeaders("/public/getUploadTempKey", JSON.toJSONString(uploadReq)).toString());
        // Cancels the request held under this tag before building a new one, so a repeated call
        // leaves only the newest key request to answer.
        ViseHttp.cancelTag("getUploadTempKey");
        ViseHttp.RETROFIT().tag("getUploadTempKey")
                .addHeaders(HeadersUtils.addHeaders("/public/getUploadTempKey", JSON.toJSONString(uploadReq)))
                .create(VoiceChangeService.class)
                .getUploadTempKey(uploadReq)
                .compose(ApiTransformer.<ApiResponse<UploadInfo>>norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<ApiResponse<UploadInfo>>() {
                    @Override
                    public Object onSuccess(ApiResponse<UploadInfo> data) {
                        // Without data there is no key or credential to upload with, so this shows
                        // the same failure toast as a network error.
                        if (data.getData() != null) {
                            // The object key comes from the server's response, not from the
                            // fileName sent in the request.
                            uploadFile(data.getData(), data.getData().getKey(), path, new UpLoadCallBack() {
                                @Override
                                public void onSuccess(String url) {
                                    if (isAudit) {
                                        auditAudio(url);
                                    } else {
                                        uploadUrl.postValue(url);
                                    }
                                }

                                @Override
                                public void onFail(String msg) {
                                    ToastUtils.showToast("音频上传失败");
                                }
                            });
                        } else {
                            ToastUtils.showToast("音频上传失败");
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast("音频上传失败");
                    }
                }));
    }

    /**
     * Builds a storage client for the region in uploadInfo, backed by the temporary credentials
     * from the key request, and uploads the file at path to bucket and key. The transfer
     * listener's outcome is forwarded to upLoadCallBack: the access URL on success, a message on
     * failure.
     */
    private void uploadFile(UploadInfo uploadInfo, String key, String path, UpLoadCallBack upLoadCallBack) {
        String secretId = uploadInfo.getTmpSecretId();
        String secretKey = uploadInfo.getTmpSecretKey();
        String token = uploadInfo.getSessionToken();
        String region = uploadInfo.getRegion();
        String bucket = uploadInfo.getBucketName();
        String cosPath = key;
        String srcPath = path;
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder();
        // The provider returns the same fixed session credentials rather than fetching new ones.
        // Their expiry is getCurrentUtcSeconds plus 6000 seconds, so a value of 1000 gives 7000,
        // 100 minutes later.
        CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() {
                return new SessionQCloudCredentials(secretId, secretKey,
                        token, uploadInfo.getCurrentUtcSeconds().intValue() + 6000);
            }
        });
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // A new service and transfer manager are built for each upload, so no client state carries
        // over between calls.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(new PutObjectRequest(bucket, cosPath, srcPath), null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // accessUrl from the upload task's own result type is the URL later passed to
                // auditAudio or uploadUrl.
                COSXMLUploadTask.COSXMLUploadTaskResult result = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                upLoadCallBack.onSuccess(result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                String errorMessage;
                // A client-side error takes priority; only when it is null does the server
                // exception's HTTP message supply the text.
                if (clientException != null) {
                    clientException.printStackTrace();
                    errorMessage = clientException.getMessage();
                } else {
                    serviceException.printStackTrace();
                    errorMessage = serviceException.getHttpMessage();
                }
                upLoadCallBack.onFail(errorMessage);
            }
        });
    }

    /**
     * Sends the uploaded file's URL for review. When checkResponse rejects the response or the
     * request fails, audioFlag receives nothing.
     */
    public void auditAudio(String audioUrl) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("audioUrl", audioUrl);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                jsonObject.toJSONString());
        // The headers are computed over the same JSON string that becomes the request body, so
        // both must come from this one unchanged jsonObject.
        Log.d(TAG, HeadersUtils.addHeaders("/basic/auditAudio", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("auditAudio");
        ViseHttp.RETROFIT().tag("auditAudio")
                .addHeaders(HeadersUtils.addHeaders("/basic/auditAudio", jsonObject.toJSONString()))
                .create(VoiceChangeService.class)
                .auditAudio(body)
                .compose(ApiTransformer.<JSONObject>norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        if (HttpResponseUtil.checkResponse(data)) {
                            // Example: a data object with pass false and a riskDescription toasts
                            // that description and posts false. A response with no data object
                            // toasts the msg field instead.
                            JSONObject jsonObject = data.getJSONObject("data");
                            if (jsonObject != null) {
                                if (jsonObject.getBoolean("pass")) {
                                    audioFlag.postValue(true);
                                } else {
                                    ToastUtils.showToast(jsonObject.getString("riskDescription"));
                                    audioFlag.postValue(false);
                                }
                            } else {
                                ToastUtils.showToast("音频审核未通过:" + data.getString("msg"));
                                audioFlag.postValue(false);
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Success sets the application-wide isAddChangeVoice flag before posting true, so the flag is
     * already set when saveFlag observers run. A rejected response or a failed request posts
     * false, and a failed request also shows its error.
     */
    public void saveSounds(String soundName, String audioUrl, int seconds) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("soundName", soundName);
        jsonObject.put("url", audioUrl);
        jsonObject.put("seconds", seconds);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/apps/change/voice/save/user/sounds", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("saveSounds");
        ViseHttp.RETROFIT().tag("saveSounds")
                .addHeaders(HeadersUtils.addHeaders("/apps/change/voice/save/user/sounds", jsonObject.toJSONString()))
                .create(VoiceChangeService.class)
                .saveSounds(body).
                compose(ApiTransformer.<JSONObject>norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        if (HttpResponseUtil.checkResponse(data)) {
                            MyApplication.isAddChangeVoice = true;
                            saveFlag.postValue(true);
                        } else {
                            saveFlag.postValue(false);
                        }
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        saveFlag.postValue(false);
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Carries uploadFile's storage result back to getUploadTempKey's choice between auditing and
     * posting the URL.
     */
    public interface UpLoadCallBack {
        void onSuccess(String url);

        void onFail(String errMsg);
    }
}
