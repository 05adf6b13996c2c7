package clean;

import android.content.Context;

/**
 * Whether the delete dialog still has to show its one-time notice.
 */
public class DeleteConfirmPrefs {
    private static final String KEY = "key_delete_notice_shown";

    public static boolean shouldShowNotice(Context context) {
        return !PrefUtils.getBoolean(context, KEY, false);
    }

    public static void markNoticeShown(Context context) {
        PrefUtils.putBoolean(context, KEY, true);
    }
}
