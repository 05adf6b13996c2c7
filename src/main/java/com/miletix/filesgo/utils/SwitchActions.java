package com.miletix.filesgo.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.miletix.filesgo.service.MainService;
import com.notification.scene.SceneManager;

/**
 * What the settings switches do when flipped. The notification switch starts the reminders
 * (MainService) or removes the app's notifications; the lock-screen switch tells the lock-screen
 * scene of MainService.
 */
public final class SwitchActions {
    private SwitchActions() {
    }

    public static void turnOn(Context context) {
        context.startService(new Intent(context, MainService.class));
    }

    public static void turnOff(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void turnOnLockScreen(Context context) {
        context.startService(new Intent(context, MainService.class).setAction(SceneManager.ACTION_LOCK_SCREEN).putExtra("on", true));
    }

    public static void turnOffLockScreen(Context context) {
        context.startService(new Intent(context, MainService.class).setAction(SceneManager.ACTION_LOCK_SCREEN).putExtra("on", false));
    }
}
