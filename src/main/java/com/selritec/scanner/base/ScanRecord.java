package com.selritec.scanner.base;

import android.content.Context;

import clean.PrefUtils;

/**
 * When the last junk scan or clean ran, and the image and video totals it found.
 */
public class ScanRecord {

    public static void record(Context context, long imageSize, long videoSize) {
        PrefUtils.putLong(context, "key_scan_image_size", imageSize);
        PrefUtils.putLong(context, "key_scan_video_size", videoSize);
        markScanned(context);
    }

    public static void markScanned(Context context) {
        PrefUtils.putLong(context, "key_last_scan_time", System.currentTimeMillis());
    }

    public static boolean hasScanned(Context context) {
        return getLastScanTime(context) > 0;
    }

    public static long getLastScanTime(Context context) {
        return PrefUtils.getLong(context, "key_last_scan_time", 0L);
    }
}
