package com.miletix.filesgo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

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
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || ActivityUtils.isActive((Activity) context)) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        ActivityUtils.dismissSafely(dialog);
    }
}
