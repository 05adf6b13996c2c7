package clean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lib.notification.ui.NotificationCleanActivity;
import com.tbu.lib.permission.ui.PermissionUtils;

/**
 * Entry to the notification cleaner: it needs notification listener access, which is asked for
 * first when missing.
 */
public class NotificationCleanerState {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isEnabled(Context context) {
        return PermissionUtils.hasPermission(context != null ? context : appContext, PermissionUtils.NOTIFICATION_LISTENER);
    }

    /**
     * The intro tip is for users who have not given access yet.
     */
    public static boolean canShowIntro(Context context) {
        return !isEnabled(context);
    }

    public static void launch(Activity activity) {
        if (isEnabled(activity)) {
            activity.startActivity(new Intent(activity, NotificationCleanActivity.class));
        } else {
            requestAccess(activity);
        }
    }

    public static void requestAccess(Activity activity) {
        PermissionUtils.requestPermission(activity, PermissionUtils.NOTIFICATION_LISTENER);
    }
}
