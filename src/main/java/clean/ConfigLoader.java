package clean;

import android.content.Context;

import java.io.File;

/**
 * Prepares the folder that holds the downloaded copies of the .prop config files, which the prop
 * readers look at before the defaults in assets.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static File load() {
        Context context = AppContext.getContext();
        File dir = new File(context.getFilesDir(), "config");
        dir.mkdirs();
        return dir;
    }
}
