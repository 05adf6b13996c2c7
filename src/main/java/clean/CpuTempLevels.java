/*
 * Maps a temperature reading to a level code using two pivots. The pivots are stored as ints in
 * "cpu_shared_prefs" and default to 48 and 56.
 */
package clean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CpuTempLevels {

    public static ChangeQuickRedirect changeQuickRedirect;

    // returns 0 for no reading, 4 below the high pivot, 2 below the overheat pivot, 1 otherwise
    public static int getTempLevel(Context context, float temp) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(temp)}, null, changeQuickRedirect, true, 18005, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if(result.isSupported) {
            return (Integer) result.result;
        }
        float high = SharedPrefsUtil.getInt(context, "cpu_shared_prefs", "sp_key_cpu_temp_high_pivot", 48);
        float overheat = SharedPrefsUtil.getInt(context, "cpu_shared_prefs", "sp_key_cpu_temp_overheat_pivot", 56);
        // Example with the default pivots: 30 gives 4, 50 gives 2, and 56 gives 1 because the
        // overheat test is strict. A reading of 0 or below gives 0 before either pivot is
        // compared.
        if (temp <= 0) return 0;
        if (temp < high) return 4;
        return (temp < overheat) ? 2 : 1;
    }
}
