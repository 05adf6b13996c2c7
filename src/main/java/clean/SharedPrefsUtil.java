package clean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by file name. PrefUtils keeps its keys in {@link #DEFAULT_FILE}, so a key
 * written there is read here under that file name and the other way round.
 */
public class SharedPrefsUtil {
    public static final String DEFAULT_FILE = "default_shared_prefs";

    public static SharedPreferences getPrefs(Context context, String file) {
        return context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return getPrefs(context, file).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        getPrefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String file, String key, int def) {
        return getPrefs(context, file).getInt(key, def);
    }

    public static void putInt(Context context, String file, String key, int value) {
        getPrefs(context, file).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String file, String key, long def) {
        return getPrefs(context, file).getLong(key, def);
    }

    public static void putLong(Context context, String file, String key, long value) {
        getPrefs(context, file).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String file, String key, String def) {
        return getPrefs(context, file).getString(key, def);
    }

    public static void putString(Context context, String file, String key, String value) {
        getPrefs(context, file).edit().putString(key, value).apply();
    }
}
