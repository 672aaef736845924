/*
 * Gathers static values for shared use: one mutable JSON array that is held for the whole process,
 * a set of string identifiers, and two integer limits. None of them needs an instance.
 */
package com.telvitor.cn.constant;

import com.alibaba.fastjson.JSONArray;

public class Constant {
    /**
     * This field is not final and starts as null. Whatever code assigns it replaces the single
     * shared array, so readers must allow for null until then.
     */
    public static JSONArray productList;

    /**
     * Each string value repeats its constant's name exactly. Changing a value, and not only the
     * name, changes the text that every user of the constant receives.
     */
    public static final String WX_PAY_SWITCH = "WX_PAY_SWITCH";
    public static final String ALi_PAY_SWITCH = "ALi_PAY_SWITCH";
    public static final String AUDIT_SWITCH = "AUDIT_SWITCH";
    public static final String ID_VERIFY_SWITCH = "ID_VERIFY_SWITCH";
    public static final String PAY_SWITCH = "PAY_SWITCH";

    public static final String DEVICE_UUID = "DEVICE_UUID";
    public static final String AGREEMENT = "AGREEMENT";
    public static final String REAL_NAME = "REAL_NAME";
    public static final String HAS_GUIDE = "HAS_GUIDE";
    public static final String CRASHED = "CRASHED";
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    /**
     * Both limits are compile-time constants equal to 2, so compiled callers carry the value
     * inline.
     */
    public static final int MAX_SHARE = 2;
    public static final int MAX_CHANGE = 2;
    public static final String HAS_NEW_VERSION = "HAS_NEW_VERSION";
    public static final String SHARE_COUNT = "SHARE_COUNT";
    public static final String CHANGE_COUNT = "CHANGE_COUNT";
    public static final String NO_SHOW_SHARE_TIP = "NO_SHOW_SHARE_TIP";
}
