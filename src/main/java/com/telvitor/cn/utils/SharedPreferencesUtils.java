/*
 * Reads and writes single values in one private preferences file, reached through the application
 * from Utils.getApp on every call. A value must be read back with a default of the type it was
 * written with, because the preferences library throws ClassCastException when the stored type and
 * the getter differ.
 */
package com.telvitor.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's one preferences file. The type of a value follows the default given to getParam or
 * the value given to setParam (String, Integer, Boolean, Long, Float); a null value removes the
 * key.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString, so it can only be read back as a String.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getParam right after sees the new value.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or String default, or any type not matched above, reads a string; a Double
        // default of 1.5 reads with the default "1.5".
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
