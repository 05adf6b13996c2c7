/*
 * Lets the splash module query and clear the splash flag, which lives as a static field on
 * SplashActivity. It also records when splash content is shown and hidden. onActivityShown stores
 * the current time under the splash key, and onActivityHidden stores it under the notification
 * splash key. Each write happens only for a non-null activity and a non-null context.
 */
package clean;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.miletix.filesgo.ui.splash.SplashActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SplashModuleConfig implements SplashModule.Config {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean debugEnabled = false;
    private Context context = null;

    public SplashModuleConfig(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSplashShown() {
        // The flag is static on SplashActivity, so every instance of this config sees the same
        // value.
        return SplashActivity.splashActive;
    }

    @Override
    public void resetSplashShown() {
        // Clearing the flag writes SplashActivity's own field, so it affects every reader of that
        // field.
        SplashActivity.splashActive = false;
    }

    @Override
    public void onActivityShown(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,  21276, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (debugEnabled) {
            Log.d("SplashModuleConfig", ": showAD");
        }
        if (activity != null) {
            if (debugEnabled) {
                Log.d("SplashModuleConfig", ": ");
            }
            // The stored value is wall-clock milliseconds from System.currentTimeMillis(), not
            // elapsed time.
            saveSplashDisplayTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityHidden(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,  21277, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity != null) {
            if (debugEnabled) {
                Log.d("SplashModuleConfig", ": ");
            }
            // The hidden event stores its time under a separate notification splash key, so it
            // never overwrites the shown time.
            saveNotificationSplashDisplayTime(System.currentTimeMillis());
        }
    }

    private void saveSplashDisplayTime(long time) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(time)}, this, changeQuickRedirect, false,  21278, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null context makes the save a no-op. The application context is handed to PrefUtils
        // rather than the stored one.
        if (context != null) {
            PrefUtils.putLong(context.getApplicationContext(), "key_splash_ads_last_display_time", time);
        }
    }

    private void saveNotificationSplashDisplayTime(long time) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(time)}, this, changeQuickRedirect, false,  21279, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (context != null) {
            PrefUtils.putLong(context.getApplicationContext(), "key_notification_splash_ads_last_display_time", time);
        }
    }
}
