// Stand-in for the notification scene module's data holder (com.notification.scene), which no
// registry serves: the scan results a notification hands to the screen it opens.
package com.notification.scene.data;

import clean.ActivityCallbacks;

public class NotificationScene {
    private static final NotificationScene INSTANCE = new NotificationScene();
    public ActivityCallbacks.ActivityCallback mediaResult;
    public ActivityCallbacks.ActivityCallback downloadResult;
    public ActivityCallbacks.ActivityCallback pendingCallback;

    public static NotificationScene getInstance() {
        return INSTANCE;
    }
}
