package clean;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Which of the shortcut screens are started (visible) now, by their hash.
 */
public class ActivityVisibilityTracker {
    private static final Set<Integer> started = new HashSet<>();

    public static synchronized void onActivityStarted(Context context, int id) {
        started.add(id);
    }

    public static synchronized void onActivityStopped(Context context, int id) {
        started.remove(id);
    }

}
