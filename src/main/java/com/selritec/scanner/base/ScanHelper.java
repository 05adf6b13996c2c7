package com.selritec.scanner.base;

import android.content.Context;

import clean.JunkEvent;
import clean.PrefUtils;

/**
 * Whether a storage scan can run, and when each feature was last used.
 */
public class ScanHelper {

    public static boolean isEnabled(Context context) {
        return !JunkEvent.lacksStoragePermission(context);
    }

    public static void recordFunctionUsed(Context context, int function) {
        PrefUtils.putLong(context, "key_function_used_" + function, System.currentTimeMillis());
    }
}
