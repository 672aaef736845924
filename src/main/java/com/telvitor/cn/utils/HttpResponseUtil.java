package com.telvitor.cn.utils;

import com.alibaba.fastjson.JSONObject;

public class HttpResponseUtil {

    /**
     * True for a success envelope: a response whose "code" is present and 0. Callers then read
     * its "data". A failure is only logged; callers show no toast for it.
     */
    public static boolean checkResponse(JSONObject response) {
        if (response != null && response.getInteger("code") != null && response.getIntValue("code") == 0) {
            return true;
        }
        LogUtil.LogShow("request refused: {}", response);
        return false;
    }
}
