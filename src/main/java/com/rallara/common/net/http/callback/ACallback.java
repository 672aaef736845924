package com.rallara.common.net.http.callback;

/**
 * Result of one request: the parsed response, or an error code and a message to show.
 */
public abstract class ACallback<T> {
    public abstract Object onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
