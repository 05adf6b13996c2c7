/*
 * Converts density-independent pixels to whole screen pixels, using the display density of the
 * given context's resources.
 */
package clean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>density tools</p>
 *
 */
public class DensityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dpToPx(Context context, float dpValue) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,new Float(dpValue)}, null, changeQuickRedirect, true,  21140, new Class[]{Context.class,float.class}, Integer.TYPE);
        if(result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
