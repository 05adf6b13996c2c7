package com.miletix.filesgo.utils;

import android.content.Context;

import clean.PrefUtils;

/**
 * The switches of the settings screen, each under its own key: the notification switch and the
 * lock-screen switch.
 */
public final class SettingPrefs {
    private static final String KEY_NOTIFICATION = "key_setting_notification_switch";
    private static final String KEY_LOCK_SCREEN = "key_setting_lock_screen_switch";

    private SettingPrefs() {
    }

    public static boolean isSwitchOn(Context context) {
        return PrefUtils.getBoolean(context, KEY_NOTIFICATION, true);
    }

    public static void setSwitchOn(Context context, boolean on) {
        PrefUtils.putBoolean(context, KEY_NOTIFICATION, on);
    }

    public static boolean isLockScreenOn(Context context) {
        return PrefUtils.getBoolean(context, KEY_LOCK_SCREEN, true);
    }

    public static void setLockScreenOn(Context context, boolean on) {
        PrefUtils.putBoolean(context, KEY_LOCK_SCREEN, on);
    }
}
