package com.miletix.filesgo.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.notification.scene.SceneManager;
import com.notification.scene.SceneSdk;

/**
 * What the settings switches do when flipped. The notification switch starts the reminders (the
 * main service) or removes the app's notifications; the lock-screen switch tells the main
 * service's scene manager. The service is started through the scene module's provider.
 */
public final class SwitchActions {
    private SwitchActions() {
    }

    public static void turnOn(Context context) {
        SceneSdk.getIntentProvider().startMainService(context, null, null);
    }

    public static void turnOff(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void turnOnLockScreen(Context context) {
        setLockScreen(context, true);
    }

    public static void turnOffLockScreen(Context context) {
        setLockScreen(context, false);
    }

    private static void setLockScreen(Context context, boolean on) {
        Bundle extras = new Bundle();
        extras.putBoolean("on", on);
        SceneSdk.getIntentProvider().startMainService(context, SceneManager.ACTION_LOCK_SCREEN, extras);
    }
}
