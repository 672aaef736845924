/*
 * Process-wide singleton list of activities; add and remove are synchronized on the instance, and
 * remove drops the first equal entry or does nothing when absent.
 */
package com.rallara.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the common base activity, oldest first.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
