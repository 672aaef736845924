package com.rallara.common.net.http.core;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ApiTransformer {

    /**
     * Runs the request on the io scheduler and delivers on the main thread. A tagged request stays
     * cancellable by its tag up to the delivery.
     */
    public static <T> ObservableTransformer<T, T> norTransformer() {
        return upstream -> {
            if (upstream instanceof TagObservable) {
                TagObservable<T> tagged = (TagObservable<T>) upstream;
                return new TagObservable<>(schedule(tagged.source), tagged.tag);
            }
            return schedule(upstream);
        };
    }

    private static <T> Observable<T> schedule(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
