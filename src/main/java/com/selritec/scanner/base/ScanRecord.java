package com.selritec.scanner.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the last junk scan or clean ran, and the image and video totals it found.
 */
public class ScanRecord {
    private static final String PREFS = "scan_record";

    public static void record(Context context, long imageSize, long videoSize) {
        prefs(context).edit().putLong("image_size", imageSize).putLong("video_size", videoSize).apply();
        markScanned(context);
    }

    public static void markScanned(Context context) {
        prefs(context).edit().putLong("last_scan_time", System.currentTimeMillis()).apply();
    }

    public static boolean hasScanned(Context context) {
        return getLastScanTime(context) > 0;
    }

    public static long getLastScanTime(Context context) {
        return prefs(context).getLong("last_scan_time", 0L);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
