/*
 * Declares the four POST endpoints as Retrofit calls that each take a prebuilt JSON body and emit
 * the raw JSONObject response. The paths match the strings MyVoiceRepository passes to
 * HeadersUtils.addHeaders.
 */
package com.telvitor.cn.page.myvoice.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyVoiceService {

    @POST("/apps/change/voice/user/sounds/list")
    Observable<JSONObject> userSounds(@Body RequestBody body);

    @POST("/apps/change/voice/mark/sounds/list")
    Observable<JSONObject> markSounds(@Body RequestBody body);

    @POST("/apps/change/voice/user/sounds/modifyName")
    Observable<JSONObject> modifyName(@Body RequestBody body);

    @POST("/apps/change/voice/user/sounds/remove")
    Observable<JSONObject> removeSound(@Body RequestBody body);


}
