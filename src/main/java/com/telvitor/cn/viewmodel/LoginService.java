/*
 * Declares the Retrofit POST endpoints that LoginNetRepository calls, each emitting the reply as
 * an RxJava Observable of a fastjson JSONObject. Endpoints with a parameter take a prebuilt
 * RequestBody, so the caller controls the exact JSON text. A leading slash makes each path resolve
 * from the root of the base URL's host.
 */
package com.telvitor.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("/user/public/loginByWechat")
    Observable<JSONObject> loginByWechat(@Body RequestBody body);

    @POST("/user/public/loginByQQ")
    Observable<JSONObject> loginByQQ(@Body RequestBody body);

    @POST("/user/getUserInfo")
    Observable<JSONObject> getUserInfo();

    @POST("/user/logout")
    Observable<JSONObject> logout();

    @POST("/user/cancelAccount")
    Observable<JSONObject> cancelAccount();

    @POST("/public/getSmsCode")
    Observable<JSONObject> getSmsCode(@Body RequestBody body);

    @POST("/user/public/loginBySMS")
    Observable<JSONObject> loginByPhone(@Body RequestBody body);

    @POST("/user/public/loginByHuawei")
    Observable<JSONObject> loginByHw(@Body RequestBody body);
}
