package clean;

import android.app.Activity;

/**
 * The splash module's hooks into the host.
 */
public final class SplashModule {
    private SplashModule() {
    }

    public interface Config {
        boolean isSplashShown();

        void resetSplashShown();

        void onActivityShown(Activity activity);

        void onActivityHidden(Activity activity);
    }
}
