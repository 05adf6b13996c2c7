package clean;

import android.content.Context;

/**
 * Analytics parameter for a scene: how many times the scene with this id has been reported,
 * counted in the preferences.
 */
public class StatsParams {
    public static String get(Context context, int sceneId) {
        String key = "key_scene_pv_" + sceneId;
        int count = PrefUtils.getInt(context, key, 0) + 1;
        PrefUtils.putInt(context, key, count);
        return String.valueOf(count);
    }
}
