/*
 * Hands out one shared CpuTempBinder as the CpuTempService, creating it on the first call with
 * that call's Context. Later calls reuse it and ignore their own Context, unless a loaded patch
 * returns a different result.
 */
package clean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CpuTempServiceProvider {

    private static CpuTempBinder instance=null;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static CpuTempService getService(Context context) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18004, new Class[]{Context.class}, CpuTempService.class);
        if(result.isSupported) {
            return (CpuTempService) result.result;
        }
        if(instance==null) {
            instance = new CpuTempBinder(context);
        }

        return instance;
    }
}
