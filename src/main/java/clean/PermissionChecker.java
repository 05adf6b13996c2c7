/*
 * Reports whether a named permission is granted, checking only on API 29 and later, and hands an
 * Activity to g.a when asked to act on it.
 */
package clean;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PermissionChecker extends com.tbu.lib.permission.c {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean a(Context context, String permission) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permission}, this, changeQuickRedirect, false, 7551, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // On API 29 and up the result compares ContextCompat.checkSelfPermission with 0
        // (PERMISSION_GRANTED); below 29 every permission is reported as granted without a check.
        if (Build.VERSION.SDK_INT >= 29) {
            return ContextCompat.checkSelfPermission(context, permission) == 0;
        }
        return true;
    }

    @Override
    public final boolean a(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 7552, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Returns true whatever g.a does.
        com.tbu.lib.permission.g.a(activity);
        return true;
    }
}
