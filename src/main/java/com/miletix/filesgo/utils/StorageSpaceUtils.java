package com.miletix.filesgo.utils;

import android.content.Context;

import com.zenlenix.utils.StorageUtils;

public class StorageSpaceUtils {

    /**
     * {used, total} bytes of the shared storage, or null when it can't be read.
     */
    public static long[] getUsedAndTotal(Context context) {
        try {
            long[] sizes = StorageUtils.getStorageSizes(context);
            return sizes[1] > 0 ? sizes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
