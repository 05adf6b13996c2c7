package com.miletix.filesgo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows and dismisses dialogs only while the screen they belong to is alive.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog.getContext())) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog.getContext())) {
            dialog.dismiss();
        }
    }

    private static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
