package clean;

import android.content.Context;

import com.zenlenix.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Preference accessors for the notification cleaner's usage flag and red dot.
 */
public class NotificationCleanPrefs {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long firstInterval = TimeUtils.toMillis(2);
    private static final long secondInterval = TimeUtils.toMillis(7);

    public static void setShowRedDot(Context context, boolean show) {
        if (PatchProxy.proxy(new Object[]{context, Byte.valueOf(show ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 16510, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putBoolean(context, "key_show_red_dot_for_nc", show);
    }

    /**
     * Sets the used marker first, then turns off the red dot.
     */
    public static void markNcUsed(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16513, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putInt(context, "sp_key_has_ever_used_nc", 1);
        setShowRedDot(context, false);
    }

    public static boolean hasEverUsedNc(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16514, new Class[]{Context.class}, Boolean.TYPE);
        // Missing values read as -1; only a stored 1 counts as used.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : PrefUtils.getInt(context, "sp_key_has_ever_used_nc", -1) == 1;
    }
}
