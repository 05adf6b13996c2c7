// Stand-in for the Hera crash SDK (org.hera.crash), which no registry serves. Nothing is uploaded:
// an uncaught exception is written to Logcat with the report address, then passed on.
package org.hera.crash;

import android.app.Application;
import android.util.Log;

public final class HeraCrash {
    private static String reportUrl;
    private static boolean installed;

    private HeraCrash() {
    }

    public static synchronized void install(Application application, String url, boolean autoUpload) {
        reportUrl = url;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("HeraCrash", "crash in " + thread.getName() + ", not sent to " + reportUrl, e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }
}
