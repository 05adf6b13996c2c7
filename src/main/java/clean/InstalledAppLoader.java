package clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the user installed (no system apps, not this app), with their labels.
 */
public class InstalledAppLoader {

    public static class AppEntry {
        public String packageName;
        public CharSequence label;
    }

    public static List<AppEntry> load(Context context) {
        List<AppEntry> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || context.getPackageName().equals(info.packageName)) {
                continue;
            }
            AppEntry entry = new AppEntry();
            entry.packageName = info.packageName;
            entry.label = String.valueOf(info.loadLabel(pm));
            apps.add(entry);
        }
        return apps;
    }
}
