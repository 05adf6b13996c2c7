// Stand-in for the permission library (com.tbu.lib.permission), which no registry serves.
package com.tbu.lib.permission;

import android.os.Build;

public final class PermissionConfig {
    private PermissionConfig() {
    }

    /** Showing notifications is a runtime permission from Android 13 on. */
    public static boolean shouldRequestNotification() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
