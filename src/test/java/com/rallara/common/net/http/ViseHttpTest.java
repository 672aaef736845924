/*
 * Starts a local HTTP server whose handler holds each request until the test releases it, then
 * fires two requests under different tags, cancels one while both are held, releases them and
 * pumps the main looper to collect the results. It checks that the other request still gets its
 * parsed envelope with its own header echoed back, and that the cancelled one reports nothing.
 */
package com.rallara.common.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.rallara.common.net.http.callback.ACallback;
import com.rallara.common.net.http.core.ApiTransformer;
import com.rallara.common.net.http.subscriber.ApiCallbackSubscriber;
import com.sun.net.httpserver.HttpServer;
import com.telvitor.cn.net.ApiResponse;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Tagged requests carry their headers and parse the envelope; cancelTag drops only its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViseHttpTest {
    /**
     * One POST route whose body parses into the ApiResponse envelope carrying a JSONObject.
     */
    public interface Api {
        @POST("/x")
        Observable<ApiResponse<JSONObject>> x(@Body RequestBody body);
    }

    /**
     * Keyed by tag: the ApiResponse on success or the error code on failure; written by the
     * callbacks and read by the test loop.
     */
    private final Map<String, Object> results = new ConcurrentHashMap<>();

    private void request(String tag) {
        // Each request's "sign" header is "s-" plus its tag; the server echoes it back, so every
        // response shows which request it answers.
        ViseHttp.RETROFIT().tag(tag).addHeaders(Map.of("sign", "s-" + tag))
                .create(Api.class).x(RequestBody.create(MediaType.parse("application/json"), "{}"))
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<ApiResponse<JSONObject>>() {
                    @Override
                    public Object onSuccess(ApiResponse<JSONObject> data) {
                        // Returns the previous value for the tag, null on its first result.
                        return results.put(tag, data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        results.put(tag, errCode);
                    }
                }));
    }

    @Test
    public void cancelTagDropsOnlyThatTagsResult() throws Exception {
        // Both requests must reach the handler before the cancel, so that the cancel hits a call
        // in flight rather than one not yet sent.
        CountDownLatch arrived = new CountDownLatch(2);
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Handlers run on this pool; without an executor they would run one at a time on the
        // dispatcher thread, the first would block in await and the second would never arrive.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/x", ex -> {
            String sign = ex.getRequestHeaders().getFirst("sign");
            arrived.countDown();
            try {
                // Whether the wait timed out is ignored: the handler answers either way after at
                // most 10 seconds.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // Success envelope with code 0 whose data echoes the request's sign header.
            byte[] b = ("{\"code\":0,\"msg\":\"ok\",\"data\":{\"sign\":\"" + sign + "\"}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        try {
            ViseHttp.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            request("t");
            request("u");
            assertTrue(arrived.await(10, TimeUnit.SECONDS));
            ViseHttp.cancelTag("t");
            release.countDown();
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
                // The deadline shrinks only while it lies more than 300 ms ahead, so it is cut
                // once and not pushed on each round.
                if (results.containsKey("u") && end > System.currentTimeMillis() + 300) {
                    end = System.currentTimeMillis() + 300; // give "t" time to arrive if it were not cancelled
                }
            }
            // Fails with a ClassCastException if "u" recorded an error code, and with a
            // NullPointerException if it recorded nothing.
            ApiResponse<?> u = (ApiResponse<?>) results.get("u");
            assertEquals(0, u.getCode());
            assertEquals("s-u", ((JSONObject) u.getData()).getString("sign"));
            assertFalse(results.containsKey("t"));
        } finally {
            // Stops at once without waiting for exchanges still open.
            server.stop(0);
        }
    }
}
