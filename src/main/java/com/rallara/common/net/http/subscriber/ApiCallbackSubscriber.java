package com.rallara.common.net.http.subscriber;

import com.rallara.common.net.http.callback.ACallback;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands a response to ACallback.onSuccess and a failure to ACallback.onFail: an HTTP error with
 * its status code, a network error with -1. A request cancelled through ViseHttp.cancelTag or
 * cancelAll delivers nothing.
 */
public class ApiCallbackSubscriber<T> implements Observer<T> {
    private final ACallback<T> callback;

    public ApiCallbackSubscriber(ACallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            callback.onFail(((HttpException) e).code(), "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            callback.onFail(-1, "网络连接失败，请检查网络");
        } else {
            callback.onFail(-1, e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
