package clean;

import android.content.Context;

/**
 * Antivirus settings from av_config.prop (danger_level_malicious, danger_level_risky,
 * av_upload_file_valve); a key that is not set reads as "" or 0.
 */
public class AvConfigStore {

    public static String getString(Context context, String key) {
        return PropUtils.getString(context, "av_config.prop", key, "");
    }

    public static int getInt(Context context, String key) {
        return PropUtils.getInt(context, "av_config.prop", key, 0);
    }
}
