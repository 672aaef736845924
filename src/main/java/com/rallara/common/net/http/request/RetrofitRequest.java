/*
 * Builds a Retrofit service for one request. The request's headers are copied into an OkHttp
 * interceptor on a client derived from the shared one. When a tag is set, the service is wrapped
 * in a dynamic proxy that tags each Observable it returns, which ApiTransformer.norTransformer
 * then keeps cancellable by ViseHttp.cancelTag.
 */
package com.rallara.common.net.http.request;

import com.rallara.common.net.http.core.TagObservable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * A request made through a Retrofit service interface, with this request's headers and tag.
 */
public class RetrofitRequest extends BaseRequest<RetrofitRequest> {
    private final Retrofit retrofit;
    private final OkHttpClient client;

    public RetrofitRequest(Retrofit retrofit, OkHttpClient client) {
        this.retrofit = retrofit;
        this.client = client;
    }

    /**
     * The service whose calls carry this request's headers; with a tag, each Observable it returns
     * is cancellable by that tag.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Headers are snapshotted: ones added after create are not sent by this service.
        final Map<String, String> sent = new LinkedHashMap<>(headers);
        OkHttpClient withHeaders = client.newBuilder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> e : sent.entrySet()) {
                // header() replaces a header of the same name, so these values override any the
                // service method set itself.
                builder.header(e.getKey(), e.getValue());
            }
            return chain.proceed(builder.build());
        }).build();
        final T api = retrofit.newBuilder().client(withHeaders).build().create(service);
        // Captured now, so calling tag(..) after create does not change this service.
        final Object requestTag = tag;
        if (requestTag == null) {
            return api;
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            Object result;
            try {
                result = method.invoke(api, args);
            } catch (InvocationTargetException e) {
                // Rethrows the method's own exception instead of the reflection wrapper.
                throw e.getCause();
            }
            // Only Observable results are tagged; other return types pass through and cannot be
            // cancelled by tag.
            return result instanceof Observable ? new TagObservable<>((Observable<?>) result, requestTag) : result;
        });
    }
}
