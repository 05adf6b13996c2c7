// Stand-in for the notification cleaner module (com.lib.notification), which no registry serves.
package com.lib.notification;

public final class NotificationSdk {
    private static NotificationCleanManager.Callback actionHandler;

    private NotificationSdk() {
    }

    public static void setActionHandler(NotificationCleanManager.Callback handler) {
        actionHandler = handler;
    }

    public static NotificationCleanManager.Callback getActionHandler() {
        return actionHandler;
    }
}
