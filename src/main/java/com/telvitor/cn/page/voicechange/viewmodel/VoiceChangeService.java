/*
 * Declares the three POST calls the voice-change repository makes. Each path must match the path
 * string the repository passes to HeadersUtils.addHeaders, because the headers are computed per
 * path.
 */
package com.telvitor.cn.page.voicechange.viewmodel;

import com.alibaba.fastjson.JSONObject;
import com.telvitor.cn.entity.UploadInfo;
import com.telvitor.cn.net.ApiResponse;
import com.telvitor.cn.net.UploadReq;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VoiceChangeService {

    //cos对象存储相关接口
    //获取临时密钥
    @POST("/public/getUploadTempKey")
    Observable<ApiResponse<UploadInfo>> getUploadTempKey(@Body UploadReq uploadReq);

    //审核音频接口
    @POST("/basic/auditAudio")
    Observable<JSONObject> auditAudio(@Body RequestBody body);

    //保存录音
    @POST("/apps/change/voice/save/user/sounds")
    Observable<JSONObject> saveSounds(@Body RequestBody body);
}
