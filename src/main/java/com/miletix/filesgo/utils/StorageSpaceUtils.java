package com.miletix.filesgo.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class StorageSpaceUtils {

    /**
     * {used, total} bytes of the shared storage, or null when it can't be read.
     */
    public static long[] getUsedAndTotal(Context context) {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long total = stat.getTotalBytes();
            return total > 0 ? new long[]{total - stat.getAvailableBytes(), total} : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
