package clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;


import java.io.File;

/**
 * Package facts the antivirus model reads from installed packages and APK files.
 */
public class PackageHelper {

    private static final String[] APP_DIRS = {"/data/app/", "/data/priv-app/", "/system/", "/system_ext/", "/vendor/", "/product/", "/apex/"};

    /**
     * True for a path inside the system's app folders, where installed packages live; false for an
     * APK file elsewhere on storage.
     */
    public static boolean isOnSystemPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        for (String dir : APP_DIRS) {
            if (path.startsWith(dir)) {
                return true;
            }
        }
        return false;
    }

    public static String getAppTitle(PackageInfo packageInfo) {
        ApplicationInfo info = packageInfo.applicationInfo;
        if (info != null) {
            CharSequence label = info.loadLabel(AppContext.getContext().getPackageManager());
            if (!TextUtils.isEmpty(label)) {
                return label.toString();
            }
        }
        return packageInfo.packageName;
    }

    /**
     * MD5 of the file, the digest the virus table's file_hash column holds.
     */
    public static String getDigest(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return HashHelper.md5File(path);
    }

    public static boolean isSystemApp(PackageInfo packageInfo) {
        ApplicationInfo info = packageInfo.applicationInfo;
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * The label of the app inside an APK file, or the file name when it can't be parsed.
     */
    public static String getSourceName(Context context, String apkPath) {
        PackageInfo info = getPackageInfo(context, apkPath);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
            CharSequence label = info.applicationInfo.loadLabel(context.getPackageManager());
            if (!TextUtils.isEmpty(label)) {
                return label.toString();
            }
        }
        return new File(apkPath).getName();
    }

    public static PackageInfo getPackageInfo(Context context, String apkPath) {
        try {
            return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return null;
        }
    }
}
