package clean;

/**
 * PropUtils for callers that hold no context: reads with the application context.
 */
public class PropStore {
    public static int getInt(String file, String key, int def) {
        return PropUtils.getInt(null, file, key, def);
    }

    public static long getLong(String file, String key, long def) {
        return PropUtils.getLong(null, file, key, def);
    }

    public static String getString(String file, String key, String def) {
        return PropUtils.getString(null, file, key, def);
    }
}
