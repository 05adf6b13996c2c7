package clean;

import android.content.Context;

/**
 * Whether the delete dialog still has to show its one-time notice.
 */
public class DeleteConfirmPrefs {
    private static final String KEY = "key_delete_notice_shown";

    public static boolean shouldShowNotice(Context context) {
        return !context.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void markNoticeShown(Context context) {
        context.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE).edit().putBoolean(KEY, true).apply();
    }
}
