// Stand-in for the Tencent COS client (com.tencent.cos.xml.CosXmlService): PUTs the file to <app.uploadUrl><bucket>/<key> with OkHttp.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlService {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final BasicLifecycleCredentialProvider credentialProvider;

    /**
     * The context and config are ignored, unlike the COS SDK, where the config's region and scheme
     * choose the endpoint; here the target comes from uploadBase() instead.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    /** The upload target: system property app.uploadUrl, default {@code <app.baseUrl>cos/}. */
    static String uploadBase() {
        String base = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/");
        return System.getProperty("app.uploadUrl", base + "cos/");
    }

    /**
     * Uploads request's file; the listener hears on an OkHttp thread: onSuccess with the URL the
     * object is served at ({@link CosXmlResult#accessUrl}), or onFail with a client exception (no
     * credentials, no file, I/O error) or a service exception (non-2xx answer).
     */
    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        HttpUrl url;
        Request.Builder put;
        try {
            QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
            File file = new File(request.getSrcPath());
            if (!file.isFile()) {
                throw new IOException("file not found: " + file);
            }
            HttpUrl base = HttpUrl.parse(uploadBase());
            if (base == null) {
                throw new IOException("bad upload URL: " + uploadBase());
            }
            url = base.newBuilder().addPathSegment(request.getBucket())
                    .addPathSegments(request.getCosPath().replaceFirst("^/+", "")).build();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            put = new Request.Builder().url(url)
                    .put(RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
            // No request signature is made from the secret id and key, unlike the COS SDK, which
            // signs each request; only the session token, when present, is sent.
            if (credentials instanceof SessionQCloudCredentials && ((SessionQCloudCredentials) credentials).getToken() != null) {
                put.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
        } catch (Exception e) {
            listener.onFail(request, new CosXmlClientException(String.valueOf(e.getMessage()), e), null);
            return;
        }
        HTTP.newCall(put.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(request, new CosXmlClientException(String.valueOf(e.getMessage()), e), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        CosXmlResult result = new CosXmlResult();
                        result.accessUrl = url.toString();
                        listener.onSuccess(request, result);
                    } else {
                        String message = r.message().isEmpty() ? "HTTP " + r.code() : r.message();
                        listener.onFail(request, null, new CosXmlServiceException(r.code(), message));
                    }
                }
            }
        });
    }
}
