/*
 * Checks and requests the permission to draw overlays, choosing the check by API level and routing
 * the request through inherited PermissionBase methods.
 */
package clean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 悬浮窗权限
 */
public final class OverlayPermission extends PermissionBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only code in the clean package can create one.
     */
    OverlayPermission() {
    }

    @Override
    public final boolean a(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7562, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // API 23 and above ask Settings.canDrawOverlays; 21 and 22 defer to the inherited
        // b(context); below 21 the permission is reported as held.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            return b(context);
        }
        return true;
    }

    @Override
    public final boolean a(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 7563, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());
        // Field a is set before the inherited a(activity, intent) call so it is in place when that
        // call runs; the method returns true whatever that call does.
        this.a = com.tbu.lib.permission.l.TO_PERMISSION_INFO;
        a(activity, intent);
        return true;
    }
}
