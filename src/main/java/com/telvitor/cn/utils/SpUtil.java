package com.telvitor.cn.utils;

import com.alibaba.fastjson.JSON;
import com.telvitor.cn.entity.ChangeSettingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings kept as values in the app's preferences file.
 */
public class SpUtil {
    private static final String CUSTOM_CHANGE_DATA = "CUSTOM_CHANGE_DATA";
    private static final String LANGUAGE = "LANGUAGE";

    /**
     * Custom effects stored as a JSON array of ChangeSettingEntity; an empty list when none is
     * stored or the stored text cannot be read.
     */
    public static List<ChangeSettingEntity> getCustomChangeData() {
        String json = String.valueOf(SharedPreferencesUtils.getParam(CUSTOM_CHANGE_DATA, ""));
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            return JSON.parseArray(json, ChangeSettingEntity.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void setLanguage(String language) {
        SharedPreferencesUtils.setParam(LANGUAGE, language);
    }
}
