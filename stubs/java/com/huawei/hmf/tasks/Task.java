// Stand-in for HMS tasks (com.huawei.hmf.tasks.Task): an already failed task (nothing the stand-ins start can succeed); failure listeners run on the main looper.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    public static <T> Task<T> fromException(Exception exception) {
        return new Task<>(exception);
    }

    public boolean isSuccessful() {
        return false;
    }

    public TResult getResult() {
        throw new IllegalStateException("task failed", exception);
    }

    public Exception getException() {
        return exception;
    }

    /** A failed task has no result to hand over: the listener is never called. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        return this;
    }
}
