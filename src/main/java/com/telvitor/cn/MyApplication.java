package com.telvitor.cn;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.rallara.common.net.http.ViseHttp;
import com.telvitor.cn.ad.TTAdManagerHolder;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    public static MyApplication application;

    /**
     * Set when a login or a server change altered what a list shows; that list reloads on its
     * next showing and clears its flag.
     */
    public static boolean isHomeListNeedRefresh;
    public static boolean isCollectVoice;
    public static boolean isAddChangeVoice;

    private static boolean isLogining;

    /**
     * Live activities of the app's BaseActivity, oldest first.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // utilcode's Utils.getApp() (preferences, toasts, paths) keeps the Application it is given
        Utils.init(this);
        CrashHandler.install();
        ViseHttp.init(this, System.getProperty("app.baseUrl", "http://127.0.0.1:8080/"));
        // On first run the splash calls init() once the user agrees; after that, at every start.
        if ((boolean) SharedPreferencesUtils.getParam("AGREEMENT", false)) {
            init();
        }
    }

    /**
     * Start-up that waits for the user's consent: the ad SDK and the device ids.
     */
    public void init() {
        TTAdManagerHolder.init(this);
        DeviceID.register(this);
        String oaid = DeviceID.getOAID();
        SharedPreferencesUtils.setParam("oaid", oaid == null ? "" : oaid);
        String androidId = DeviceID.getAndroidID(this);
        SharedPreferencesUtils.setParam("androidId", androidId == null ? "" : androidId);
    }

    public static void setIsLogining(boolean logining) {
        isLogining = logining;
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public static Activity getTopActivity() {
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public static boolean hasHomeActivity() {
        for (Activity activity : activityList) {
            if (activity instanceof HomeActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the crash in the preference CRASHED (HomeActivity then shares the log at its next
     * start) and hands the exception on to the handler that was there before.
     */
    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        private CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        static void install() {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                SharedPreferencesUtils.setParam("CRASHED", true);
            } catch (Throwable ignored) {
                // the crash itself is what gets reported
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            } else {
                throwable.printStackTrace();
            }
        }
    }
}
