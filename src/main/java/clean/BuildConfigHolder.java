package clean;

import android.content.pm.PackageInfo;

/**
 * Version and channel of the installed build.
 */
public final class BuildConfigHolder {
    private BuildConfigHolder() {
    }

    public static String getVersion() {
        try {
            PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getChannel() {
        return AppContext.getChannel();
    }
}
