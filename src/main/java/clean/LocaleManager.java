package clean;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the app's resources in the phone's current language.
 */
public class LocaleManager {

    public static void fixLocale(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        if (!Locale.getDefault().equals(config.locale)) {
            config.setLocale(Locale.getDefault());
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
