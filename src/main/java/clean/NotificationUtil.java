package clean;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtil {

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
