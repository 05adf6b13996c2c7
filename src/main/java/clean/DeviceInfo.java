package clean;

import android.os.Build;

/**
 * Device details for the About screen's debug line.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDebugInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
