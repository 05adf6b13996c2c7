package clean;

import android.content.Context;

/**
 * The threats the last antivirus scan left on the device (stored by BackgroundService), which the
 * home tab and the back-retain popup add to their own counts.
 */
public final class DeviceUtils {
    static final String KEY_THREATS = "key_av_dangerous_count";

    private DeviceUtils() {
    }

    public static int getThreatCount() {
        return getPendingCount(AppContext.getContext());
    }

    /** Threats still to be handled. */
    public static int getPendingCount(Context context) {
        return PrefUtils.getInt(context, KEY_THREATS, 0);
    }

    /** Stores the threat count of the last antivirus scan. */
    public static void setThreatCount(Context context, int count) {
        PrefUtils.putInt(context, KEY_THREATS, count);
    }

    /** Threats found beyond the junk count. */
    public static int getExtraCount() {
        return getThreatCount();
    }
}
