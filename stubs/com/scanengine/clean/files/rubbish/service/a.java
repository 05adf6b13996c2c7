// Stand-in for the scan engine module's startup service hook (com.scanengine, obfuscated name
// kept as the caller spells it), which no registry serves: it hands the startup scan to the app's
// own engine, clean.ActivityCallbacks.
package com.scanengine.clean.files.rubbish.service;

import android.content.Context;

import clean.ActivityCallbacks;
import com.selritec.scanner.base.ScanHelper;

public class a {
    public a(Context context) {
    }

    /** Whether the startup scan may run: storage must be readable. */
    public static boolean a(Context context) {
        return ScanHelper.isEnabled(context);
    }

    public void a() {
        ActivityCallbacks.getInstance().startScan();
    }
}
