/*
 * Keeps a process-wide registry of live subscriptions keyed by request tag, so a group of requests
 * can be disposed together. subscribeActual wraps each subscriber in a TagObserver. That observer
 * lists itself under its tag in onSubscribe and unlists itself on its first terminal event or on
 * dispose. cancel and cancelAll take lists out of the map under the RUNNING lock, then dispose
 * them after releasing it. ApiTransformer builds a new TagObservable around the scheduled source,
 * so this wrapper stays outermost.
 */
package com.rallara.common.net.http.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A request's Observable with the tag it was made under. While subscribed it is listed under
 * that tag, so cancel(tag) disposes it: the HTTP call is cancelled and the subscriber gets no
 * further event, even one already queued for the main thread.
 */
public final class TagObservable<T> extends Observable<T> {
    /**
     * Maps a tag to the wrappers subscribed under it. It is a plain HashMap, so each access goes
     * through synchronized (RUNNING); tags are matched by equals and hashCode, so equal tag
     * objects share one list.
     */
    private static final Map<Object, List<Disposable>> RUNNING = new HashMap<>();

    final Observable<T> source;
    final Object tag;

    public TagObservable(Observable<T> source, Object tag) {
        this.source = source;
        this.tag = tag;
    }

    public static void cancel(Object tag) {
        List<Disposable> list;
        synchronized (RUNNING) {
            // The whole entry goes at once, so a request subscribed under the same tag after this
            // point starts a new list and is not cancelled.
            list = RUNNING.remove(tag);
        }
        if (list != null) {
            for (Disposable d : list) {
                d.dispose();
            }
        }
    }

    public static void cancelAll() {
        List<Disposable> all = new ArrayList<>();
        synchronized (RUNNING) {
            for (List<Disposable> list : RUNNING.values()) {
                all.addAll(list);
            }
            // Cleared before disposing, so each wrapper's own unlist finds no list to edit.
            RUNNING.clear();
        }
        for (Disposable d : all) {
            d.dispose();
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // A new TagObserver is made on every subscribe, so a resubscription is listed separately
        // from the earlier one.
        source.subscribe(new TagObserver<>(observer, tag));
    }

    private static final class TagObserver<T> implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final Object tag;
        /**
         * Set by whichever of dispose, onError or onComplete comes first. getAndSet lets only one
         * of them win, so the downstream gets at most one terminal event and unlist runs once.
         */
        private final AtomicBoolean disposed = new AtomicBoolean();
        private Disposable upstream;

        TagObserver(Observer<? super T> downstream, Object tag) {
            this.downstream = downstream;
            this.tag = tag;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored before the wrapper is listed, so a cancel that runs right after listing has
            // an upstream to dispose.
            upstream = d;
            synchronized (RUNNING) {
                List<Disposable> list = RUNNING.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    RUNNING.put(tag, list);
                }
                list.add(this);
            }
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            // After dispose, items still queued for delivery are dropped here.
            if (!disposed.get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (finish()) {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (finish()) {
                downstream.onComplete();
            }
        }

        private boolean finish() {
            if (disposed.getAndSet(true)) {
                return false;
            }
            unlist();
            return true;
        }

        private void unlist() {
            synchronized (RUNNING) {
                List<Disposable> list = RUNNING.get(tag);
                // remove matches by equals, which TagObserver does not override, so only this
                // instance is removed. An emptied list is dropped so the map keeps no finished
                // tags.
                if (list != null && list.remove(this) && list.isEmpty()) {
                    RUNNING.remove(tag);
                }
            }
        }

        @Override
        public void dispose() {
            if (!disposed.getAndSet(true)) {
                unlist();
                // Disposing the upstream chain also disposes the Retrofit call beneath it; the
                // downstream gets no terminal event.
                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
