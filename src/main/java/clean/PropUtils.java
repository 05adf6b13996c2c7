package clean;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the key=value .prop configs: the cloud copy in the files dir first, then the default in
 * assets/. A null context falls back to the application context.
 */
public class PropUtils {
    private static final Map<String, Properties> cache = new HashMap<>();
    private static final Map<String, Long> stamps = new HashMap<>();

    public static File getCloudFile(Context context, String file) {
        return new File(context.getFilesDir(), file);
    }

    private static synchronized Properties load(Context context, String file) {
        if (context == null) {
            context = AppContext.getContext();
        }
        if (context == null) {
            return new Properties();
        }
        File cloud = getCloudFile(context, file);
        long stamp = stampOf(cloud);
        Properties props = cache.get(file);
        if (props != null && stamps.get(file) == stamp) {
            return props;
        }
        props = new Properties();
        try (InputStream in = cloud.exists() ? new FileInputStream(cloud) : context.getAssets().open(file)) {
            props.load(in);
        } catch (IOException e) {
            // neither copy exists: callers get their defaults
        }
        cache.put(file, props);
        stamps.put(file, stamp);
        return props;
    }

    private static long stampOf(File cloud) {
        return cloud.exists() ? cloud.lastModified() ^ cloud.length() : -1;
    }

    public static String getProperty(Context context, String file, String key, String def) {
        String value = load(context, file).getProperty(key);
        return value == null ? def : value.trim();
    }

    public static String getString(Context context, String file, String key, String def) {
        return getProperty(context, file, key, def);
    }

    public static int getInt(Context context, String file, String key, int def) {
        try {
            return Integer.parseInt(getProperty(context, file, key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long getLong(Context context, String file, String key, long def) {
        try {
            return Long.parseLong(getProperty(context, file, key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float getFloat(Context context, String file, String key, float def) {
        try {
            return Float.parseFloat(getProperty(context, file, key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int get(Context context, String file, String key, int def) {
        return getInt(context, file, key, def);
    }

    public static long get(Context context, String file, String key, long def) {
        return getLong(context, file, key, def);
    }

    public static float get(Context context, String file, String key, float def) {
        return getFloat(context, file, key, def);
    }

    public static String get(Context context, String file, String key, String def) {
        return getProperty(context, file, key, def);
    }

    /** Writes one value into the files-dir copy of the config, which then wins over assets/. */
    public static void setInt(Context context, String file, String key, int value) {
        synchronized (PropUtils.class) {
            Properties props = new Properties();
            props.putAll(load(context, file));
            props.setProperty(key, String.valueOf(value));
            File cloud = getCloudFile(context == null ? AppContext.getContext() : context, file);
            File tmp = new File(cloud.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                props.store(out, null);
            } catch (IOException e) {
                tmp.delete();
                return;
            }
            if (!tmp.renameTo(cloud)) {
                tmp.delete();
                return;
            }
            // the file's time may not tick within a second, so the cache takes the new values here
            cache.put(file, props);
            stamps.put(file, stampOf(cloud));
        }
        AppContext.notifyPropChanged(file);
    }

    /** Records a trade event id in the analytics log. */
    public static void trackEvent(Context context, String eventId) {
        StatsReporter.logEvent(eventId);
    }
}
