// Stand-in for the notification cleaner module (com.lib.notification), which no registry serves.
// The host's callbacks for the module.
package com.lib.notification;

import android.content.Context;
import android.service.notification.StatusBarNotification;

public final class NotificationCleanManager {
    private NotificationCleanManager() {
    }

    public interface Callback {
        void onNotificationEvent(StatusBarNotification notification);

        void openCleanPage(Context context);

        void showInterceptedResult(Context context, int type, int count, float size);

        void showRedDotIfNeeded();
    }
}
