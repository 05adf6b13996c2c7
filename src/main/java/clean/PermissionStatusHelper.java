/*
 * Writes permission and feature state into a Bundle as "1" or "0" strings under keys ending in _s.
 * Usage-stats access is written only where UsageStatsUtils reports support; notification-listener
 * access and the notification cleaner switch only where notification access is supported; the
 * real-time protection flag on every call.
 */
package clean;

import android.content.Context;
import android.os.Bundle;

import com.zenlenix.utils.NotificationUtils;
import com.zenlenix.utils.UsageStatsUtils;
import com.dranetix.av.lib.helper.ProtectionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbu.lib.permission.ui.PermissionUtils;

public class PermissionStatusHelper {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * The two grant checks use AppContext.getContext(), while the cleaner and protection checks
     * use the passed context; bundle is written without a null check.
     */
    public static void fillPermissionState(Context context, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, changeQuickRedirect, true, 21789, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // On unsupported devices the key is left out rather than set to "0", so readers must treat
        // a missing key as its own case.
        if (UsageStatsUtils.isSupported()) {
            boolean hasUsageStatus = PermissionUtils.isGranted(AppContext.getContext(), "android:get_usage_stats");
            if (hasUsageStatus) {
                bundle.putString("android.permission.PACKAGE_USAGE_STATS_s", "1");
            } else {
                bundle.putString("android.permission.PACKAGE_USAGE_STATS_s", "0");
            }
        }

        if (NotificationUtils.isNotificationAccessSupported(true)) {
            boolean hasNotificationPermission = PermissionUtils.isGranted(AppContext.getContext(), "enabled_notification_listeners");
            bundle.putString("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE_s", hasNotificationPermission ? "1" : "0");

            boolean isEnabled = NotificationCleanerState.isEnabled(context);
            bundle.putString("notification_cleaner_enabled_s", isEnabled ? "1" : "0");
        }

        boolean isProcessGuardEnabled = ProtectionHelper.isRealTimeProtectionEnabled(context);
        bundle.putString("anti_virus_rtp_s", isProcessGuardEnabled ? "1" : "0");
    }
}
