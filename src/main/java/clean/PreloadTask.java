package clean;

import android.content.Context;

/**
 * Loads the shared prefs file into memory off the main thread, so the first screens read it
 * without waiting on the disk.
 */
public class PreloadTask implements TaskRunner.Task {
    @Override
    public void run(Context context) {
        SharedPrefsUtil.getPrefs(context, SharedPrefsUtil.DEFAULT_FILE).getAll();
    }
}
