package com.rallara.common.net.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings of one request, chained: tag(..) and addHeaders(..) return the request's own type.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * The tag under which ViseHttp.cancelTag cancels the request.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Headers sent with the request.
     */
    @SuppressWarnings("unchecked")
    public R addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
        return (R) this;
    }
}
