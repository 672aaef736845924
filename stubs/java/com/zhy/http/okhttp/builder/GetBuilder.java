// Stand-in for okhttputils' GetBuilder (com.zhy.http.okhttp), which is served by no registry here.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {

    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Throws IllegalArgumentException for a URL that OkHttp can't parse. */
    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).get().build());
    }
}
