/*
 * Returns the device brand string from the platform's Build.BRAND.
 */
package clean;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;

public class BuildUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getDeviceBrand()
    {
        return Build.BRAND;
    }
}
