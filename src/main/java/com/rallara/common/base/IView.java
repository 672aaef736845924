/*
 * Lets callers drive a screen's loading display, coroutine scope, context, destroyed state and
 * failure reports.
 */
package com.rallara.common.base;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public interface IView {
    void showLoading();

    void hideLoading();

    CoroutineScope getLife();

    Context getContext();

    boolean isDestroy();


    void onRequestFailed(int event, String msg);
}
