package com.zenlenix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
    /** Dismisses a showing dialog unless its activity is already gone. */
    public static void dismissSafely(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (!isOwnerAlive(dialog)) {
            return;
        }
        dialog.dismiss();
    }

    /** Whether the activity behind the dialog's context is alive; true when no activity is found. */
    public static boolean isOwnerAlive(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || ConnectionUtils.isActivityAlive((Activity) context);
    }

    /** Whether the screen exists and is neither finishing nor destroyed. */
    public static boolean isActive(Activity activity) {
        return ConnectionUtils.isActivityAlive(activity);
    }
}
