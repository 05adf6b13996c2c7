package clean;

import android.content.Context;

/**
 * One .prop config file, read through PropUtils (cloud copy in the files dir, then assets/).
 */
public class PropertyFileConfig {
    protected final Context context;
    protected final String fileName;

    public PropertyFileConfig(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public int getInt(String key, int def) {
        return PropUtils.getInt(context, fileName, key, def);
    }

    public long getLong(String key, long def) {
        return PropUtils.getLong(context, fileName, key, def);
    }

    public String getString(String key, String def) {
        return PropUtils.getString(context, fileName, key, def);
    }
}
