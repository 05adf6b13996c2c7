package com.zenlenix.utils;

import android.content.Context;

import clean.AppContext;

public class NewUserProtectUtils {
    /** Within the given hours after install. */
    public static boolean isInProtectPeriod(Context context, float hours) {
        return System.currentTimeMillis() - AppContext.getInstallTime() < (long) (hours * 3600000L);
    }
}
