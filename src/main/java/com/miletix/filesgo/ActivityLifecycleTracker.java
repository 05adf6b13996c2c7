package com.miletix.filesgo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import clean.PrefUtils;

/**
 * Counts the started screens of the app. When the last one stops, the app has gone to the
 * background: the time is stored under key_app_background_time, which the reminder notifications
 * wait on.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static int foregroundCount;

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
