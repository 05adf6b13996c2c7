package clean;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

/**
 * Name of the current process, kept once it has been found.
 */
public final class ProcessUtils {
    private static String processName;

    private ProcessUtils() {
    }

    public static String getProcessName() {
        if (processName != null) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= 28 && Application.getProcessName() != null) {
            processName = Application.getProcessName();
            return processName;
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) {
                end++;
            }
            if (end > 0) {
                processName = new String(buf, 0, end);
                return processName;
            }
        } catch (Exception ignored) {
        }
        return AppContext.getContext() != null ? AppContext.getContext().getPackageName() : "";
    }
}
