package clean;

import android.os.Build;
import android.transition.Transition;
import android.view.Window;

/**
 * Whether result pages use window transitions, and how long a page's transition runs.
 */
public class TransitionUtils {
    private static final long DEFAULT_DURATION = 300;

    public static boolean isTransitionEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The shared-element enter transition's duration, or the window's enter transition's. */
    public static long getTransitionDuration(Window window, boolean sharedElement) {
        Transition transition = sharedElement ? window.getSharedElementEnterTransition() : window.getEnterTransition();
        long duration = transition == null ? -1 : transition.getDuration();
        return duration >= 0 ? duration : DEFAULT_DURATION;
    }
}
