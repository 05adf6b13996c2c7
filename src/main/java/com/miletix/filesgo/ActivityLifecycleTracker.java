package com.miletix.filesgo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import clean.PrefUtils;

/**
 * Follows the app's screens: counts the started ones and keeps the one in front. When the last
 * one stops, the app has gone to the background: the time is stored under
 * key_app_background_time, which the reminder notifications wait on.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    public static int foregroundCount;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    /** The screen last resumed, or null once it is gone. */
    public Activity getTopActivity() {
        return topActivity.get();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (foregroundCount > 0 && --foregroundCount == 0) {
            PrefUtils.putLong(activity.getApplicationContext(), "key_app_background_time", System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
