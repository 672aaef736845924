package com.rallara.common.net.http;

import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.rallara.common.net.http.core.TagObservable;
import com.rallara.common.net.http.request.RetrofitRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Entry point of the network layer: init once with the backend base URL, then RETROFIT() per
 * request. Requests are cancelled by the tag they were made under.
 */
public class ViseHttp {
    private static volatile Retrofit retrofit;
    private static volatile OkHttpClient okHttpClient;

    /**
     * Builds the shared OkHttp client and Retrofit (fastjson converter, RxJava3 call adapter).
     * baseUrl must end with "/"; the services' absolute paths resolve against its host.
     */
    public static void init(Context context, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        okHttpClient = client;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static RetrofitRequest RETROFIT() {
        return new RetrofitRequest(retrofit, okHttpClient);
    }

    public static void cancelTag(Object tag) {
        TagObservable.cancel(tag);
    }

    public static void cancelAll() {
        TagObservable.cancelAll();
    }
}
