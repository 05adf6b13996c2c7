package com.zenlenix.utils;

import clean.PropUtils;

public class HeadsUpConfig {
    /** Whether notifications may pop up as heads-up, from main_notification_config.prop. */
    public static boolean isEnabled(boolean def) {
        return PropUtils.getInt(null, "main_notification_config.prop", "heads_up_enable", def ? 1 : 0) == 1;
    }
}
