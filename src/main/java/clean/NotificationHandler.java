package clean;

import android.text.TextUtils;

/**
 * Records that a screen was opened from one of the app's notifications; key is the
 * "key_notification" extra the notification put on its intent.
 */
public class NotificationHandler {

    public static void handle(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        StatsReporter.logNotificationClick(key, "Notification", "Notification");
    }
}
