package clean;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Tells whether the app has a screen in front: counts the started activities, reports each change
 * at once and again, as settled, when it has held for a second.
 */
public final class UiStateMonitor {
    private static final long SETTLE_DELAY = 1000;

    public interface StateCallback {
        void onStateChanged(boolean isForeground);

        void onStateSettled(boolean isForeground);

        boolean isForeground();
    }

    private UiStateMonitor() {
    }

    public static void register(Application application, final StateCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            private void update(final boolean foreground) {
                if (foreground != callback.isForeground()) {
                    callback.onStateChanged(foreground);
                }
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStateSettled(foreground);
                    }
                }, SETTLE_DELAY);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    update(true);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (started > 0 && --started == 0) {
                    update(false);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
