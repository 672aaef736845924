package com.telvitor.cn.utils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Headers of every backend request: "token" (the stored login token, "" when logged out),
 * "timestamp" (current time in ms) and "sign", the lowercase hex SHA-256 of
 * path + "\n" + body + "\n" + timestamp. The path is the route as the service names it and the
 * body the exact JSON text sent ("" for a request without body), so the server can recompute it.
 */
public class HeadersUtils {

    public static HashMap<String, String> addHeaders(String path) {
        return addHeaders(path, "");
    }

    public static HashMap<String, String> addHeaders(String path, String body) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", String.valueOf(SharedPreferencesUtils.getParam("token", "")));
        headers.put("timestamp", timestamp);
        headers.put("sign", sha256Hex(path + "\n" + (body == null ? "" : body) + "\n" + timestamp));
        return headers;
    }

    private static String sha256Hex(String text) {
        return ConvertUtils.bytes2HexString(EncryptUtils.encryptSHA256(text.getBytes(StandardCharsets.UTF_8)), false);
    }
}
