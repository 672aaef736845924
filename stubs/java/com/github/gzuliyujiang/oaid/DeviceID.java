// Stand-in for the OAID library's DeviceID (com.github.gzuliyujiang.oaid), which is served by no registry here.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceID {

    private static final String PREFS = "oaid_device_id";
    private static final String KEY_UNIQUE_ID = "unique_id";

    private DeviceID() {
    }

    /**
     * Asks the device's OAID provider for the id. This host has no OAID provider, so there is nothing
     * to ask and {@link #getOAID()} stays empty.
     */
    public static void register(Application application) {
    }

    /** The OAID that {@link #register} obtained: "" when no provider answered. */
    public static String getOAID() {
        return "";
    }

    /** Settings.Secure.ANDROID_ID, or "" when the system has none. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A random id made on the first call and kept in the app's preferences, so it stays the same afterwards. */
    public static synchronized String getUniqueID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }
}
