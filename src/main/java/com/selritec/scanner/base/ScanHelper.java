package com.selritec.scanner.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a storage scan can run, and when each feature was last used.
 */
public class ScanHelper {

    public static boolean isEnabled(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void recordFunctionUsed(Context context, int function) {
        context.getSharedPreferences("scan_record", Context.MODE_PRIVATE).edit()
                .putLong("function_used_" + function, System.currentTimeMillis()).apply();
    }
}
