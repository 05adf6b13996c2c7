package com.miletix.filesgo.ui.main;

import android.content.Context;
import android.text.format.DateUtils;

import clean.PrefUtils;
import clean.PropUtils;

/**
 * The daily cap of an ad slot: maxKey in the prop file is the number of shows a day (default 3);
 * dayKey holds the shows counted on the day of the last show, stored under lastShowKey.
 */
public class AdShowLimiter {

    public static boolean isLimitReached(Context context, String file, String maxKey, String dayKey, String lastShowKey) {
        int max = PropUtils.getInt(context, file, maxKey, 3);
        int shownToday = DateUtils.isToday(getLastShowTime(context, lastShowKey)) ? PrefUtils.getInt(context, dayKey, 0) : 0;
        return shownToday >= max;
    }

    public static long getLastShowTime(Context context, String lastShowKey) {
        return PrefUtils.getLong(context, lastShowKey, 0L);
    }
}
