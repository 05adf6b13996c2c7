package clean;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The label an installed package shows, or null when it is not installed.
 */
public class AppLabelResolver {

    public static String resolve(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
