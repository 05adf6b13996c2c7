// Stand-in for the notification scene module (com.notification.scene), which no registry serves.
// What the module asks of the host app: the intents its notifications open, and service starts.
package com.notification.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public interface SceneProvider {
    Intent createMainIntent(Context context, int notificationId);

    Intent createRtpSafeIntent(Context context, List items, int notificationId);

    Intent createBoostIntent(Context context, int notificationId);

    boolean isAppReady(Context context);

    long getNotInUiTime(Context context);

    void startMainService(Context context, String action, Bundle extras);

    void startBackgroundService(Context context, String action);
}
