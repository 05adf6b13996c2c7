package com.zenlenix.utils;

import android.os.Build;

public class UsageStatsUtils {
    /** The usage-stats access the app asks for exists from Android 5.0. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
