package com.zenlenix.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

/**
 * Guards for showing windows and for repeated clicks.
 */
public class ConnectionUtils {
    private static final long FAST_CLICK_MS = 500;
    private static long lastClick;

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A window may show on this context: an application context, or a live activity. */
    public static boolean canShow(Context context) {
        return context != null && (!(context instanceof Activity) || isActivityAlive((Activity) context));
    }

    /** True for a click that follows the previous one within half a second. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }
}
