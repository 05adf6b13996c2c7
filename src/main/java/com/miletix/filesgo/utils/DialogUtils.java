package com.miletix.filesgo.utils;

import android.app.Dialog;

import com.zenlenix.utils.ActivityUtils;

/**
 * Shows and dismisses dialogs only while the screen they belong to is alive.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        if (ActivityUtils.isOwnerAlive(dialog)) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        ActivityUtils.dismissSafely(dialog);
    }
}
