// Stand-in for the Bugly crash reporter's obfuscated init (com.tencent.buglyx.a), which no
// registry serves. Nothing is uploaded: uncaught exceptions are written to Logcat, then passed on.
package com.tencent.buglyx;

import android.app.Application;
import android.util.Log;

public final class a {
    private static boolean installed;

    public static synchronized void a(Application application, String appId, String channel, String version, boolean debug) {
        Log.i("Bugly", "init appId=" + appId + " channel=" + channel + " version=" + version + " debug=" + debug);
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("Bugly", "crash in " + thread.getName(), e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }
}
