package com.telvitor.cn.tts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvitor.cn.utils.FileUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the text-to-speech service (setting app.ttsUrl, default &lt;app.baseUrl&gt;tts) for the
 * text spoken in the given voice, writes the returned WAV to a temp audio file and emits its
 * path. A refusal arrives as an error carrying the service's message.
 */
public class TtsTask {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String text;
    private final String voiceType;

    public TtsTask(String text, String voiceType) {
        this.text = text;
        this.voiceType = voiceType;
    }

    /**
     * Cold: the request is made on the subscribing thread, once per subscription.
     */
    public Observable<String> fetchData() {
        return Observable.fromCallable(this::synthesize);
    }

    private String synthesize() throws IOException {
        JSONObject params = new JSONObject();
        params.put("text", text);
        params.put("voiceType", voiceType);
        Request request = new Request.Builder()
                .url(ttsUrl())
                .post(RequestBody.create(JSON_TYPE, params.toJSONString()))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            if (!response.isSuccessful()) {
                throw new IOException(errorMessage(response.code(), bytes));
            }
            String path = FileUtil.INSTANCE.createTempAudioFile(TimeUtils.getNowMills() + ".wav");
            if (!FileIOUtils.writeFileFromBytesByStream(path, bytes, false)) {
                throw new IOException("音频保存失败");
            }
            return path;
        }
    }

    private static String ttsUrl() {
        return System.getProperty("app.ttsUrl",
                System.getProperty("app.baseUrl", "http://127.0.0.1:8080/") + "tts");
    }

    /**
     * The service's "msg" when the body is JSON carrying one, else a generic text with the HTTP
     * code.
     */
    private static String errorMessage(int code, byte[] body) {
        try {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            String msg = json == null ? null : json.getString("msg");
            if (msg != null && !msg.isEmpty()) {
                return msg;
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return "语音合成失败(" + code + ")";
    }
}
