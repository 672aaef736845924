/*
 * Retrofit interface for the three home endpoints; each method POSTs a prepared JSON RequestBody
 * and emits the reply as a fastjson JSONObject for HomeRepository to subscribe to.
 */
package com.telvitor.cn.page.home.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeService {

    @POST("/apps/change/voice/public/sounds")
    Observable<JSONObject> soundList(@Body RequestBody body);

    @POST("/apps/change/voice/mark/sounds")
    Observable<JSONObject> collectSound(@Body RequestBody body);

    @POST("/basic/v2/idCardValidation")
    Observable<JSONObject> idCardValidation(@Body RequestBody body);
}
