// Stand-in for the permission library (com.tbu.lib.permission), which no registry serves.
package com.tbu.lib.permission.ui;

import android.content.Context;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtils.hasPermissions(context, permissions);
    }
}
