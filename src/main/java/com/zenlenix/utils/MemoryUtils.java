package com.zenlenix.utils;

import android.app.ActivityManager;
import android.content.Context;

import clean.AppContext;

/**
 * RAM figures in bytes, from the ActivityManager.
 */
public class MemoryUtils {
    private static ActivityManager.MemoryInfo read() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(info);
        return info;
    }

    public static long getTotalMemory() {
        return read().totalMem;
    }

    public static long getFreeMemory() {
        return read().availMem;
    }
}
