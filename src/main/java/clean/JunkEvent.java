/*
 * Pairs an event carrying an int type with a static check for external storage write permission.
 * lacksStoragePermission negates PermissionUtils.hasPermission for WRITE_EXTERNAL_STORAGE, so true
 * means the permission is missing. When an installed patch handles the check, its boolean is
 * returned instead. JunkFragment posts this event with type 1 when the check returns true.
 */
package clean;

import android.Manifest;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Posted when junk cleaning needs the storage permission first.
 */
public class JunkEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public JunkEvent(int type) {
        this.type = type;
    }

    public static boolean lacksStoragePermission(Context c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, null, changeQuickRedirect, true, 20904, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return !com.tbu.lib.permission.ui.PermissionUtils.hasPermission(c, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
