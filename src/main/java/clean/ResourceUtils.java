/*
 * Static shortcuts that read strings and drawables from the resources of the context held by
 * AppContext, so callers need no context of their own.
 */
package clean;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ResourceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Resources getAppResources() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,  21114, new Class[0], Resources.class);
        if (result.isSupported) {
            return (Resources) result.result;
        }
        // Relies on AppContext.getContext() being set up before any lookup. Each call fetches the
        // resources again.
        return AppContext.getContext().getResources();
    }

    public static String getStringById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true,  21115, new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An unknown id makes Resources throw NotFoundException.
        return getAppResources().getString(id);
    }

    public static Drawable getDrawableById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true,  21118, new Class[]{int.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // The single-argument getDrawable applies no theme to the drawable.
        return getAppResources().getDrawable(id);
    }
}
