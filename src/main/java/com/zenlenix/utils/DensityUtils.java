package com.zenlenix.utils;

import android.content.Context;
import android.os.Build;

/**
 * dp to px (the app's DisplayUtils) and the status bar's height.
 */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return com.miletix.filesgo.utils.DisplayUtils.dpToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    static int getSystemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The window can draw under a translucent status bar from Android 4.4 on. */
    public static boolean isTranslucentStatusSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
