package clean;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app has a screen in front: counts the started activities and reports each
 * change at once. onStateSettled is not called.
 */
public final class UiStateMonitor {
    public interface StateCallback {
        void onStateChanged(boolean isForeground);

        void onStateSettled(boolean isForeground);

        boolean isForeground();
    }

    private UiStateMonitor() {
    }

    public static void register(Application application, final StateCallback callback) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            private void update(boolean foreground) {
                if (foreground != callback.isForeground()) {
                    callback.onStateChanged(foreground);
                }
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
