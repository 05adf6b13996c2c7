// Stand-in for the notification cleaner module (com.lib.notification), which no registry serves:
// a listener service that collects the clearable notifications other apps post and clears them
// on request, telling the host's NotificationCleanManager.Callback.
package com.lib.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotificationCollectorService extends NotificationListenerService {
    private static final Map<String, StatusBarNotification> collected = new LinkedHashMap<>();
    private static NotificationCollectorService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification notification : active) {
                onNotificationPosted(notification);
            }
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        if (!notification.isClearable() || getPackageName().equals(notification.getPackageName())) {
            return;
        }
        synchronized (collected) {
            collected.put(notification.getKey(), notification);
        }
        NotificationCleanManager.Callback handler = NotificationSdk.getActionHandler();
        if (handler != null) {
            handler.onNotificationEvent(notification);
            handler.showRedDotIfNeeded();
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        synchronized (collected) {
            collected.remove(notification.getKey());
        }
    }

    public static List<StatusBarNotification> getCollected() {
        synchronized (collected) {
            return new ArrayList<>(collected.values());
        }
    }

    /**
     * Clears every collected notification from the status bar; returns how many.
     */
    public static int clearAll() {
        List<StatusBarNotification> list = getCollected();
        synchronized (collected) {
            collected.clear();
        }
        if (instance != null) {
            for (StatusBarNotification notification : list) {
                instance.cancelNotification(notification.getKey());
            }
        }
        return list.size();
    }
}
