package com.kot.applock.utils;

import android.app.Activity;

/**
 * Stand-in for the app-lock module's helper: the class an activity is recorded under.
 */
public class ActivityClassUtils {

    public static Class<?> getActivityClass(Activity activity) {
        return activity.getClass();
    }
}
