package com.telvitor.cn.utils;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Persistent log: lines are appended to files/log/app.log (kept across starts) and can be shared,
 * e.g. after a crash.
 */
public class LoganUtil {

    private static final String TAG = "LoganUtil";

    public static void info(String msg) {
        write("I", msg);
    }

    public static void error(String msg) {
        write("E", msg);
    }

    /**
     * Opens the system share sheet with the log file; does nothing when there is no log yet.
     */
    public static void shareLogFile(Activity activity) {
        File file = logFile();
        if (!file.exists()) return;
        IntentUtil.share(activity, file, "text/plain", "分享日志");
    }

    static File logFile() {
        return new File(new File(Utils.getApp().getFilesDir(), "log"), "app.log");
    }

    private static synchronized void write(String level, String msg) {
        if ("E".equals(level)) Log.e(TAG, String.valueOf(msg));
        else Log.i(TAG, String.valueOf(msg));
        File file = logFile();
        file.getParentFile().mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write " + file + ": " + e);
        }
    }
}
