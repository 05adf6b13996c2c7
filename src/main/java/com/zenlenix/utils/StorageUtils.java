package com.zenlenix.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Space on the shared storage.
 */
public class StorageUtils {
    public static class Space {
        public long total;
        public long free;
    }

    public static class StorageInfo {
        public Space space;
    }

    public static StorageInfo getStorageInfo(Context context) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        StorageInfo info = new StorageInfo();
        info.space = new Space();
        info.space.total = stat.getTotalBytes();
        info.space.free = stat.getAvailableBytes();
        return info;
    }

    /** {used, total} in bytes. */
    public static long[] getStorageSizes(Context context) {
        Space space = getStorageInfo(context).space;
        return new long[]{space.total - space.free, space.total};
    }

    public static String formatStorageText(Context context, long used, long total) {
        return SizeFormatter.formatSize(used) + "/" + SizeFormatter.formatSize(total);
    }
}
