package com.telvitor.cn.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
