/*
 * Retrofit interface declaring the text-audit POST, which takes a prebuilt request body and emits
 * the server's JSON reply as an RxJava Observable.
 */
package com.telvitor.cn.page.textchange.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TextChangeService {

    @POST("/basic/auditText")
    Observable<JSONObject> auditText(@Body RequestBody body);

}
