/*
 * Converts density-independent pixels to device pixels using the display density of the context.
 */
package clean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * dp转换为px
     *
     * @param context 上下文
     * @param dp      值
     */
    public static int dpToPx(Context context, float dp) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, dp}, null, changeQuickRedirect, true, 6790, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }


        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
