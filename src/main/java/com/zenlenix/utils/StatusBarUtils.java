package com.zenlenix.utils;

import android.content.Context;

/**
 * The system bars a window draws under: each bar's height counts only when the window is
 * translucent under it.
 */
public class StatusBarUtils {
    private final int statusBarHeight;
    private final int navigationBarHeight;

    public StatusBarUtils(Context context, boolean translucentStatus, boolean translucentNavigation) {
        boolean translucent = DensityUtils.isTranslucentStatusSupported();
        statusBarHeight = translucent && translucentStatus ? DensityUtils.getStatusBarHeight(context) : 0;
        navigationBarHeight = translucent && translucentNavigation ? DensityUtils.getSystemDimen(context, "navigation_bar_height") : 0;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }
}
