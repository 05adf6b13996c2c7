package com.zenlenix.utils;

import clean.PropUtils;

public class AppUtils {
    /** The permission guide after the main permission dialog can be switched off by config. */
    public static boolean isGuideDisabled() {
        return PropUtils.getInt(null, "main_new_config.prop", "guide_disabled", 0) == 1;
    }
}
