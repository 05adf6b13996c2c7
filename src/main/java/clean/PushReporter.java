package clean;

import android.content.Context;
import android.text.TextUtils;

/**
 * Reports the push (notification) a screen was opened from, if any.
 */
public class PushReporter {

    public static void report(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        StatsReporter.reportSource("Push", key, context.getPackageName());
    }
}
