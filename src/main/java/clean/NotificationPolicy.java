package clean;

import androidx.core.app.NotificationManagerCompat;

/**
 * Reminders are posted only while the user lets the app notify.
 */
public class NotificationPolicy {

    public static boolean canShow() {
        return AppContext.getContext() != null && NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
    }
}
