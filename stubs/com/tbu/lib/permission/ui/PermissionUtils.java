// Stand-in for the permission library (com.tbu.lib.permission), which no registry serves.
// Checks runtime permissions and the library's named ones (usage stats, notification listener,
// notification display, registered services) over the platform APIs, and asks for missing
// runtime permissions through PermissionCheckActivity.
package com.tbu.lib.permission.ui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.tbu.lib.permission.PermissionCallback;
import com.tbu.lib.permission.PermissionCheckActivity;
import com.tbu.lib.permission.ServicePermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionUtils {
    public static final String USAGE_STATS = "android:get_usage_stats";
    public static final String NOTIFICATION_LISTENER = "enabled_notification_listeners";
    public static final String NOTIFICATION_DISPLAY = "notification_display";
    private static final Map<String, ServicePermission> services = new HashMap<>();
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static int nextRequest = 1;
    private static UiConfig uiConfig;

    private PermissionUtils() {
    }

    public static void setUiConfig(UiConfig config) {
        uiConfig = config;
    }

    public static void registerPermission(String name, ServicePermission permission) {
        services.put(name, permission);
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        if (USAGE_STATS.equals(permission)) {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return ops != null && ops.checkOpNoThrow(USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        if (NOTIFICATION_LISTENER.equals(permission)) {
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }
        if (NOTIFICATION_DISPLAY.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        ServicePermission service = services.get(permission);
        if (service != null) {
            return service.isGranted(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the missing runtime permissions; the callback gets the ones refused. */
    public static void requestPermissions(Context context, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        int request;
        synchronized (pending) {
            request = nextRequest++;
            pending.put(request, callback);
        }
        Intent intent = new Intent(context, PermissionCheckActivity.class)
                .putExtra(PermissionCheckActivity.EXTRA_REQUEST, request)
                .putExtra(PermissionCheckActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks for one named permission: the notification display one is runtime from Android 13. */
    public static void requestPermission(Activity activity, String permission) {
        if (hasPermission(activity, permission)) {
            return;
        }
        if (NOTIFICATION_DISPLAY.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            }
        } else if (USAGE_STATS.equals(permission)) {
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } else if (NOTIFICATION_LISTENER.equals(permission)) {
            activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } else if (services.containsKey(permission)) {
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    /** Called by PermissionCheckActivity with the permissions the user refused. */
    public static void deliver(int request, String[] denied) {
        PermissionCallback callback;
        synchronized (pending) {
            callback = pending.get(request);
            pending.remove(request);
        }
        if (callback != null) {
            callback.onResult(denied.length == 0, denied);
        }
    }
}
