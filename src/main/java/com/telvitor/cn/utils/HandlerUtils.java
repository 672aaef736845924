package com.telvitor.cn.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts work to one background worker (tasks run one at a time, in order) or to the main thread.
 */
public class HandlerUtils {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "HandlerUtils-work");
        t.setDaemon(true);
        return t;
    });

    public static void postWorkMessage(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void postUiMessage(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postUiMessageDelayed(long delayMillis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
