// Stand-in for the Hera crash SDK (org.hera.crash), which no registry serves. The SDK's crash
// reporting process is named "org.hera.crash"; this tells whether the current process is it.
package org.hera.crash;

import android.app.Application;
import android.os.Build;

public final class CrashProcess {
    public static final String PROCESS_NAME = "org.hera.crash";

    private CrashProcess() {
    }

    public static boolean isCrashProcess() {
        return Build.VERSION.SDK_INT >= 28 && PROCESS_NAME.equals(Application.getProcessName());
    }
}
