/*
 * Declares the three POST endpoints used by PublicApiRepository. Only reportActivate sends a body;
 * the other two send none, and each emits the reply as a JSONObject.
 */
package com.telvitor.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PublicApiService {
    @POST("/promote/douyin/public/reportActivate")
    Observable<JSONObject> reportActivate(@Body RequestBody body);

    @POST("/public/getAppInitialData")
    Observable<JSONObject> getStartInfo();

    @POST("/user/userAppSwitch")
    Observable<JSONObject> isRealName();
}
