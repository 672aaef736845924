package com.rallara.common.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** A tagged request carries its headers and parses the envelope; cancelTag drops its result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViseHttpTest {
    public interface Api {
        @POST("/x")
        Observable<ApiResponse<JSONObject>> x(@Body RequestBody body);
    }

    private final Map<String, String> seen = new ConcurrentHashMap<>();
    private final CountDownLatch arrived = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private final Object[] result = new Object[1];

    private void start(boolean hold) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            seen.put("sign", String.valueOf(ex.getRequestHeaders().getFirst("sign")));
            arrived.countDown();
            try {
                if (hold) release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] b = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"k\":\"v\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        ViseHttp.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ViseHttp.RETROFIT().tag("t").addHeaders(Map.of("sign", "s1"))
                .create(Api.class).x(RequestBody.create(MediaType.parse("application/json"), "{}"))
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<ApiResponse<JSONObject>>() {
                    @Override
                    public Object onSuccess(ApiResponse<JSONObject> data) {
                        return result[0] = data;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        result[0] = errCode;
                    }
                }));
    }

    private void idle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void taggedRequestSendsHeadersAndParsesEnvelope() throws Exception {
        start(false);
        idle(5000);
        ApiResponse<?> r = (ApiResponse<?>) result[0];
        assertEquals(0, r.getCode());
        assertEquals("v", ((JSONObject) r.getData()).getString("k"));
        assertEquals("s1", seen.get("sign"));
    }

    @Test
    public void cancelTagDeliversNothing() throws Exception {
        start(true);
        assertTrue(arrived.await(5, TimeUnit.SECONDS));
        ViseHttp.cancelTag("t");
        release.countDown();
        idle(500);
        assertNull(result[0]);
    }
}
