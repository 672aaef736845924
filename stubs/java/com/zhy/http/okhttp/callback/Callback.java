// Stand-in for okhttputils' Callback (com.zhy.http.okhttp), which is served by no registry here.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the successful response into the result (on OkHttp's thread). */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** The request failed (main thread). */
    public abstract void onError(Call call, Exception e, int id);

    /** The result of a successful request (main thread). */
    public abstract void onResponse(T response, int id);
}
