package com.zenlenix.utils;

import android.os.Build;

public class NotificationUtils {
    /** Notification listener access exists from Android 4.3; below 5.0 only when allowed. */
    public static boolean isNotificationAccessSupported(boolean allowPreLollipop) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        return allowPreLollipop || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
