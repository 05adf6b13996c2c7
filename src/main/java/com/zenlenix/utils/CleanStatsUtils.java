package com.zenlenix.utils;

import android.content.Context;

import clean.AppContext;
import clean.PrefUtils;

/**
 * What the user has cleaned so far and for how many days the app has been in use.
 */
public class CleanStatsUtils {
    private static final String KEY_CLEANED = "key_total_cleaned_size";

    public static void addCleanedSize(Context context, long bytes) {
        PrefUtils.putLong(context, KEY_CLEANED, PrefUtils.getLong(context, KEY_CLEANED, 0L) + bytes);
    }

    /** {number, unit} of the total cleaned. */
    public static String[] getCleanedSize(Context context) {
        return SizeFormatter.splitSize(PrefUtils.getLong(context, KEY_CLEANED, 0L));
    }

    public static int getUsageDays(Context context) {
        return DayUtils.toDayCount(System.currentTimeMillis() - AppContext.getInstallTime());
    }
}
