package com.miletix.filesgo.utils;

import clean.AppContext;
import clean.PrefUtils;

/**
 * The home screen offers the boost entry (widget pin request or shortcut) once each.
 */
public class SpeedEntryLimiter {

    public static boolean canCreateShortcut() {
        return !PrefUtils.getBoolean(AppContext.getContext(), "sp_key_speed_shortcut_created", false);
    }

    public static void markShortcutCreated() {
        PrefUtils.putBoolean(AppContext.getContext(), "sp_key_speed_shortcut_created", true);
    }

    public static boolean canRequestWidget() {
        return !PrefUtils.getBoolean(AppContext.getContext(), "sp_key_speed_widget_requested", false);
    }

    public static void markWidgetRequested() {
        PrefUtils.putBoolean(AppContext.getContext(), "sp_key_speed_widget_requested", true);
    }
}
