package clean;

import android.content.Context;

/**
 * Analytics events of the desktop shortcuts.
 */
public class ShortcutEvents {

    public static void onOneTapCleanCreated(Context context) {
        StatsReporter.logEvent("OneTapBoost", "", "Desktop");
    }
}
