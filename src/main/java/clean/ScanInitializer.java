package clean;

import android.app.Application;
import android.os.Build;

/**
 * Start-up of the file scanner: hands it the application and says whether scanning needs the
 * storage permission granted at run time.
 */
public class ScanInitializer {
    public static void init(Application application) {
        AppContext.init(application);
    }

    /** Below Android 6 the storage permission is granted at install. */
    public static boolean requiresStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
