package com.kot.applock.utils;

import android.util.Log;

/**
 * Stand-in for the app-lock module's activity recorder: writes each create and destroy to Logcat.
 */
public class ActivityRecorder {

    public static void onCreated(String name, int id) {
        Log.d("ActivityRecorder", "created " + name + " " + id);
    }

    public static void onDestroyed(String name, int id, String packageName) {
        Log.d("ActivityRecorder", "destroyed " + name + " " + id + " " + packageName);
    }
}
