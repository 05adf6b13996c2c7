package clean;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

/**
 * Name of the current process.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28 && Application.getProcessName() != null) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) {
                end++;
            }
            if (end > 0) {
                return new String(buf, 0, end);
            }
        } catch (Exception ignored) {
        }
        return AppContext.getContext() != null ? AppContext.getContext().getPackageName() : "";
    }
}
