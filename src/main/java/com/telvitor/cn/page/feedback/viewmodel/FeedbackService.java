/*
 * Retrofit declaration of the feedback endpoint: a POST of a raw request body whose reply arrives
 * as a JSON object stream.
 */
package com.telvitor.cn.page.feedback.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackService {

    @POST("/public/addUserFeedback")
    Observable<JSONObject> addUserFeedback(@Body RequestBody body);

}
