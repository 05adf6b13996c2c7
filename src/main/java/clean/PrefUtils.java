package clean;

import android.content.Context;

/**
 * The app's preferences, kept in the file "default_shared_prefs" that SharedPrefsUtil callers
 * name, so both helpers see the same keys.
 */
public class PrefUtils {
    private static final String FILE = SharedPrefsUtil.DEFAULT_FILE;

    public static boolean getBoolean(Context context, String key, boolean def) {
        return SharedPrefsUtil.getBoolean(context, FILE, key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPrefsUtil.putBoolean(context, FILE, key, value);
    }

    public static int getInt(Context context, String key, int def) {
        return SharedPrefsUtil.getInt(context, FILE, key, def);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPrefsUtil.putInt(context, FILE, key, value);
    }

    public static long getLong(Context context, String key, long def) {
        return SharedPrefsUtil.getLong(context, FILE, key, def);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPrefsUtil.putLong(context, FILE, key, value);
    }

    public static String getString(Context context, String key, String def) {
        return SharedPrefsUtil.getString(context, FILE, key, def);
    }

    public static void putString(Context context, String key, String value) {
        SharedPrefsUtil.putString(context, FILE, key, value);
    }
}
